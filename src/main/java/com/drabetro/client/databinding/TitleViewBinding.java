/*
 * Inflates or binds the title_view layout and exposes its FrameLayout root, one ImageView and five
 * TextView children as final fields. Both inflate overloads end in bind, which looks up six
 * children by id in order. The root itself is also published as flTitleView without any lookup.
 * Construction happens only after every lookup succeeds.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout flTitleView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSecondRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so rootView and flTitleView always refer to one FrameLayout.
   */
  private TitleViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTitleView,
      @NonNull ImageView ivMore, @NonNull TextView tvBack, @NonNull TextView tvCopyright,
      @NonNull TextView tvRight, @NonNull TextView tvSecondRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitleView = flTitleView;
    this.ivMore = ivMore;
    this.tvBack = tvBack;
    this.tvCopyright = tvCopyright;
    this.tvRight = tvRight;
    this.tvSecondRight = tvSecondRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Uses the root directly instead of a findViewById lookup, so this view can never be missing
      // and sets no id; a non-FrameLayout root throws ClassCastException here, before any child
      // lookup.
      FrameLayout flTitleView = (FrameLayout) rootView;

      id = R.id.ivMore;
      // The assignment casts the found view, so a non-ImageView under this id throws
      // ClassCastException rather than the missing-view exception.
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSecondRight;
      TextView tvSecondRight = rootView.findViewById(id);
      if (tvSecondRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both arguments end up as the same
      // instance.
      return new TitleViewBinding((FrameLayout) rootView, flTitleView, ivMore, tvBack, tvCopyright,
          tvRight, tvSecondRight, tvTitle);
    }
    // Every break comes after an id assignment, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
