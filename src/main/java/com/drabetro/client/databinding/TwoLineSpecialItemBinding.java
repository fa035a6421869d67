/*
 * Holds typed references to the views of the two_line_special_item layout: ImageViews ivBottom and
 * ivThumb, a RoundImageView, three relative layouts, a linear layout and three text views under a
 * RelativeLayout root. The inflate overloads create the tree and pass it to bind, which resolves
 * all ten children in a fixed order before the private constructor stores them. Callers that
 * already hold an inflated view call bind directly; either way a returned instance has every field
 * set.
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

import com.drabetro.client.view.RoundImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class TwoLineSpecialItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the accessor the ViewBinding interface defines.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final RoundImageView ivSmallThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSmallThumb;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvEnterSpecial;

  @NonNull
  public final TextView tvTitle;

  private TwoLineSpecialItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottom,
      @NonNull RoundImageView ivSmallThumb, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlSmallThumb, @NonNull RelativeLayout rlThumb,
      @NonNull TextView tvBrief, @NonNull TextView tvEnterSpecial, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivSmallThumb = ivSmallThumb;
    this.ivThumb = ivThumb;
    this.llTitle = llTitle;
    this.rlBottom = rlBottom;
    this.rlSmallThumb = rlSmallThumb;
    this.rlThumb = rlThumb;
    this.tvBrief = tvBrief;
    this.tvEnterSpecial = tvEnterSpecial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root, not the parent; the
    // parent only lends its layout parameters.
    View root = inflater.inflate(R.layout.two_line_special_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineSpecialItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and any null jumps out of the block with id still naming the
    // missing view; for example, if ivBottom through llTitle resolve but rlBottom does not, the
    // first four lookups succeed and the message names rlBottom.
    missingId: {
      id = R.id.ivBottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivSmallThumb;
      // Typed as RoundImageView, so the view with this id must be that class or a subclass; any
      // other type fails the implicit cast with ClassCastException.
      RoundImageView ivSmallThumb = rootView.findViewById(id);
      if (ivSmallThumb == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlSmallThumb;
      RelativeLayout rlSmallThumb = rootView.findViewById(id);
      if (rlSmallThumb == null) {
        break missingId;
      }

      id = R.id.rlThumb;
      RelativeLayout rlThumb = rootView.findViewById(id);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.tvBrief;
      TextView tvBrief = rootView.findViewById(id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvEnterSpecial;
      TextView tvEnterSpecial = rootView.findViewById(id);
      if (tvEnterSpecial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; binding a tree with another root
      // type throws ClassCastException.
      return new TwoLineSpecialItemBinding((RelativeLayout) rootView, ivBottom, ivSmallThumb,
          ivThumb, llTitle, rlBottom, rlSmallThumb, rlThumb, tvBrief, tvEnterSpecial, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
