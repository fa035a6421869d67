/*
 * Binds the horizontal_big_pic_slide_item layout to a RelativeLayout root and nine typed child
 * views, among them a LiveTagView and a RoundedImageView. inflate builds the tree, optionally adds
 * it to a parent, and passes it to bind. bind looks up each child once in a fixed order and
 * constructs the instance, or throws if an id is absent, so a returned object never has a null
 * field.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LiveTagView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class HorizontalBigPicSlideItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LiveTagView liveTagView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private HorizontalBigPicSlideItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull ImageView ivVideo,
      @NonNull LiveTagView liveTagView, @NonNull LinearLayout llBottom, @NonNull TextView tvDate,
      @NonNull TextView tvSource, @NonNull TextView tvTag, @NonNull TextView tvTaskType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.liveTagView = liveTagView;
    this.llBottom = llBottom;
    this.tvDate = tvDate;
    this.tvSource = tvSource;
    this.tvTag = tvTag;
    this.tvTaskType = tvTaskType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalBigPicSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the caller has to supply a parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static HorizontalBigPicSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; here the parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.horizontal_big_pic_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalBigPicSlideItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to that view's id.
    missingId: {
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
      // Because findViewById returns a generic type, a view of a different class at this id fails
      // with ClassCastException, not a break.
      LiveTagView liveTagView = rootView.findViewById(id);
      if (liveTagView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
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

      // Argument order has to follow the constructor's parameters; several of them are TextViews,
      // so the compiler would not catch a swap.
      return new HorizontalBigPicSlideItemBinding((RelativeLayout) rootView, ivThumb, ivVideo,
          liveTagView, llBottom, tvDate, tvSource, tvTag, tvTaskType, tvTitle);
    }
    // Only the first missing id is reported, because no later id is checked once one lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
