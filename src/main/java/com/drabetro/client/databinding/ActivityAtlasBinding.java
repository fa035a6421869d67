/*
 * View binding for activity_atlas: a LinearLayout root holding a PhotoViewPager, a TitleView and
 * the TextViews for the title, description, page counters and comment controls. Both inflate
 * overloads create the view tree and pass it to bind. bind resolves each child by id in a fixed
 * order and stops at the first missing one. A successful bind therefore yields a binding in which
 * every field refers to a view that exists.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.PhotoViewPager;
import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityAtlasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoViewPager photoViewPager;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAtlasTitle;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentIcon;

  @NonNull
  public final TextView tvCurrentSize;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TextView tvTotalSize;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes a
   * non-null view for every field.
   */
  private ActivityAtlasBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoViewPager photoViewPager, @NonNull TitleView titleView,
      @NonNull TextView tvAtlasTitle, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentIcon, @NonNull TextView tvCurrentSize, @NonNull TextView tvDesc,
      @NonNull TextView tvSendComment, @NonNull TextView tvTotalSize) {
    this.rootView = rootView;
    this.photoViewPager = photoViewPager;
    this.titleView = titleView;
    this.tvAtlasTitle = tvAtlasTitle;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentIcon = tvCommentIcon;
    this.tvCurrentSize = tvCurrentSize;
    this.tvDesc = tvDesc;
    this.tvSendComment = tvSendComment;
    this.tvTotalSize = tvTotalSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToParent false. If attachment is requested, it is then added
   * to parent manually, and the binding always wraps the inflated root.
   */
  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and id is updated before each one, so the error names the
    // first missing view in that order. For example, if both tvDesc and tvTotalSize are missing,
    // the message names only tvDesc.
    missingId: {
      id = R.id.photoViewPager;
      PhotoViewPager photoViewPager = rootView.findViewById(R.id.photoViewPager);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(R.id.titleView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAtlasTitle;
      TextView tvAtlasTitle = rootView.findViewById(R.id.tvAtlasTitle);
      if (tvAtlasTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(R.id.tvCommentCount);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCommentIcon;
      TextView tvCommentIcon = rootView.findViewById(R.id.tvCommentIcon);
      if (tvCommentIcon == null) {
        break missingId;
      }

      id = R.id.tvCurrentSize;
      TextView tvCurrentSize = rootView.findViewById(R.id.tvCurrentSize);
      if (tvCurrentSize == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      TextView tvSendComment = rootView.findViewById(R.id.tvSendComment);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.tvTotalSize;
      TextView tvTotalSize = rootView.findViewById(R.id.tvTotalSize);
      if (tvTotalSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with a
      // ClassCastException.
      return new ActivityAtlasBinding((LinearLayout) rootView, photoViewPager, titleView,
          tvAtlasTitle, tvCommentCount, tvCommentIcon, tvCurrentSize, tvDesc, tvSendComment,
          tvTotalSize);
    }
    // Reached only through a break. getResourceName converts the failed id into its
    // package:type/name form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
