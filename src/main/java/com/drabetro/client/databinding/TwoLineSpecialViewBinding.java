/*
 * Binds the two_line_special_view layout, a LinearLayout root holding two text views, an
 * ImageView, two inner linear layouts and a plain View stored as bottomGapLine. Inflation goes
 * through inflate, which always calls bind, and bind fails fast with the name of the first absent
 * child, so callers never receive a partially filled holder.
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

import com.pdmi.studio.newmedia.people.video.R;

public final class TwoLineSpecialViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTwoLineSpecial;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private TwoLineSpecialViewBinding(@NonNull LinearLayout rootView, @NonNull View bottomGapLine,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTwoLineSpecial, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.llTwoLineSpecial = llTwoLineSpecial;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineSpecialViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout parameters and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineSpecialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of through inflate, which keeps root as the
    // layout's own root so bind can look up its children.
    View root = inflater.inflate(R.layout.two_line_special_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineSpecialViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failed lookup; if llContent is absent after bottomGapLine and
    // ivIcon resolved, getResourceName(id) yields a name ending in id/llContent and that is
    // thrown.
    missingId: {
      id = R.id.bottomGapLine;
      View bottomGapLine = rootView.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTwoLineSpecial;
      LinearLayout llTwoLineSpecial = rootView.findViewById(id);
      if (llTwoLineSpecial == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type throws ClassCastException here.
      return new TwoLineSpecialViewBinding((LinearLayout) rootView, bottomGapLine, ivIcon,
          llContent, llTwoLineSpecial, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
