/*
 * Binds the horizontal_slide_item layout, whose root is a LinearLayout rather than the
 * RelativeLayout the two slide bindings above use, to seven typed child views. inflate creates the
 * view tree and calls bind. bind resolves every child by id and returns a complete instance, or
 * throws NullPointerException naming the first missing id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LiveTagView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class HorizontalSlideItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers can use LinearLayout methods without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LiveTagView liveTagView;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTitle;

  private HorizontalSlideItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull ImageView ivVideo,
      @NonNull LiveTagView liveTagView, @NonNull TextView tvTagIcon, @NonNull TextView tvTagText,
      @NonNull TextView tvTaskType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.liveTagView = liveTagView;
    this.tvTagIcon = tvTagIcon;
    this.tvTagText = tvTagText;
    this.tvTaskType = tvTaskType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, which leaves the root unattached and without
   * parent-derived LayoutParams.
   */
  @NonNull
  public static HorizontalSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the inflated root
    // itself rather than the parent, and bind relies on that when it casts it.
    View root = inflater.inflate(R.layout.horizontal_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSlideItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first absent view stops the scan and decides which id the
      // error reports.
      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.liveTagView;
      LiveTagView liveTagView = rootView.findViewById(id);
      if (liveTagView == null) {
        break missingId;
      }

      id = R.id.tvTagIcon;
      TextView tvTagIcon = rootView.findViewById(id);
      if (tvTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      TextView tvTagText = rootView.findViewById(id);
      if (tvTagText == null) {
        break missingId;
      }

      id = R.id.tvTaskType;
      TextView tvTaskType = rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given root is any other class,
      // even when every child lookup succeeded.
      return new HorizontalSlideItemBinding((LinearLayout) rootView, ivThumb, ivVideo, liveTagView,
          tvTagIcon, tvTagText, tvTaskType, tvTitle);
    }
    // Control gets here only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
