/*
 * Binds blog_works_item_view, a RelativeLayout root with one image view and four text views. Both
 * inflate overloads end in bind, which finds the five children by id and stops at the first
 * missing one. Otherwise it stores all five in the binding, whose fields are final.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class BlogWorksItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under bottomBg must be a TextView or a subclass, since the lookup below assigns it to
   * this type and a different class would fail with ClassCastException.
   */
  @NonNull
  public final TextView bottomBg;

  @NonNull
  public final ImageView ivWorks;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  private BlogWorksItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomBg,
      @NonNull ImageView ivWorks, @NonNull TextView tvHot, @NonNull TextView tvNumber,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.ivWorks = ivWorks;
    this.tvHot = tvHot;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogWorksItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogWorksItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand afterwards, so the returned root is
    // the item view itself and bind receives the RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.blog_works_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogWorksItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order bottomBg, ivWorks, tvHot, tvNumber, tvStatus. A layout missing both
    // tvHot and tvStatus is reported as missing tvHot.
    missingId: {
      id = R.id.bottomBg;
      TextView bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.ivWorks;
      ImageView ivWorks = rootView.findViewById(id);
      if (ivWorks == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, matching the type getRoot returns, or the cast
      // throws ClassCastException.
      return new BlogWorksItemViewBinding((RelativeLayout) rootView, bottomBg, ivWorks, tvHot,
          tvNumber, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
