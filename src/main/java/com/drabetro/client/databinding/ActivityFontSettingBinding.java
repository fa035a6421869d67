/*
 * Gives typed, final references to the views of the activity_font_setting layout. The layout holds
 * five RelativeLayouts, a TitleView and ten TextViews. The TextView ids come in pairs that differ
 * only by a Mark suffix, one pair for each RelativeLayout name. Inflating creates the tree and
 * hands its root to bind. bind looks up all sixteen views in field order and stops at the first id
 * it cannot find, so a returned binding never has a null field. The root must be a
 * ConstraintLayout.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityFontSettingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which is the class that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlExtraLargeFont;

  @NonNull
  public final RelativeLayout rlKingSizeFont;

  @NonNull
  public final RelativeLayout rlLargeFont;

  @NonNull
  public final RelativeLayout rlSmallFont;

  @NonNull
  public final RelativeLayout rlStandardFont;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvExtraLargeFont;

  @NonNull
  public final TextView tvExtraLargeFontMark;

  @NonNull
  public final TextView tvKingSizeFont;

  @NonNull
  public final TextView tvKingSizeFontMark;

  @NonNull
  public final TextView tvLargeFont;

  @NonNull
  public final TextView tvLargeFontMark;

  @NonNull
  public final TextView tvSmallFont;

  @NonNull
  public final TextView tvSmallFontMark;

  @NonNull
  public final TextView tvStandardFont;

  @NonNull
  public final TextView tvStandardFontMark;

  /**
   * Most parameters share the type TextView or RelativeLayout. bind must therefore pass them in
   * exactly this order, because the compiler would not catch two TextViews swapped, for example
   * tvSmallFont and tvSmallFontMark.
   */
  private ActivityFontSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlExtraLargeFont, @NonNull RelativeLayout rlKingSizeFont,
      @NonNull RelativeLayout rlLargeFont, @NonNull RelativeLayout rlSmallFont,
      @NonNull RelativeLayout rlStandardFont, @NonNull TitleView titleView,
      @NonNull TextView tvExtraLargeFont, @NonNull TextView tvExtraLargeFontMark,
      @NonNull TextView tvKingSizeFont, @NonNull TextView tvKingSizeFontMark,
      @NonNull TextView tvLargeFont, @NonNull TextView tvLargeFontMark,
      @NonNull TextView tvSmallFont, @NonNull TextView tvSmallFontMark,
      @NonNull TextView tvStandardFont, @NonNull TextView tvStandardFontMark) {
    this.rootView = rootView;
    this.rlExtraLargeFont = rlExtraLargeFont;
    this.rlKingSizeFont = rlKingSizeFont;
    this.rlLargeFont = rlLargeFont;
    this.rlSmallFont = rlSmallFont;
    this.rlStandardFont = rlStandardFont;
    this.titleView = titleView;
    this.tvExtraLargeFont = tvExtraLargeFont;
    this.tvExtraLargeFontMark = tvExtraLargeFontMark;
    this.tvKingSizeFont = tvKingSizeFont;
    this.tvKingSizeFontMark = tvKingSizeFontMark;
    this.tvLargeFont = tvLargeFont;
    this.tvLargeFontMark = tvLargeFontMark;
    this.tvSmallFont = tvSmallFont;
    this.tvSmallFontMark = tvSmallFontMark;
    this.tvStandardFont = tvStandardFont;
    this.tvStandardFontMark = tvStandardFontMark;
  }

  /**
   * Returns the root that bind received, which is the ancestor of all sixteen bound views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout size attributes become LayoutParams only once
   * it is added somewhere.
   */
  @NonNull
  public static ActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the type of LayoutParams for the root, but attaching is left to the next
    // step. Inflating with attach true would return the parent, and bind needs the layout root
    // itself.
    View root = inflater.inflate(R.layout.activity_font_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated by any means, as long as all sixteen ids exist under it with the
   * declared view classes. A view under a matching id but of a different class throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityFontSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so after a break it names the view that is missing. For
    // example, if the five RelativeLayouts are found but titleView is absent, id equals
    // R.id.titleView, and only that first missing id is reported, even if later ones are missing
    // too.
    missingId: {
      id = R.id.rlExtraLargeFont;
      RelativeLayout rlExtraLargeFont = rootView.findViewById(id);
      if (rlExtraLargeFont == null) {
        break missingId;
      }

      id = R.id.rlKingSizeFont;
      RelativeLayout rlKingSizeFont = rootView.findViewById(id);
      if (rlKingSizeFont == null) {
        break missingId;
      }

      id = R.id.rlLargeFont;
      RelativeLayout rlLargeFont = rootView.findViewById(id);
      if (rlLargeFont == null) {
        break missingId;
      }

      id = R.id.rlSmallFont;
      RelativeLayout rlSmallFont = rootView.findViewById(id);
      if (rlSmallFont == null) {
        break missingId;
      }

      id = R.id.rlStandardFont;
      RelativeLayout rlStandardFont = rootView.findViewById(id);
      if (rlStandardFont == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvExtraLargeFont;
      TextView tvExtraLargeFont = rootView.findViewById(id);
      if (tvExtraLargeFont == null) {
        break missingId;
      }

      id = R.id.tvExtraLargeFontMark;
      TextView tvExtraLargeFontMark = rootView.findViewById(id);
      if (tvExtraLargeFontMark == null) {
        break missingId;
      }

      id = R.id.tvKingSizeFont;
      TextView tvKingSizeFont = rootView.findViewById(id);
      if (tvKingSizeFont == null) {
        break missingId;
      }

      id = R.id.tvKingSizeFontMark;
      TextView tvKingSizeFontMark = rootView.findViewById(id);
      if (tvKingSizeFontMark == null) {
        break missingId;
      }

      id = R.id.tvLargeFont;
      TextView tvLargeFont = rootView.findViewById(id);
      if (tvLargeFont == null) {
        break missingId;
      }

      id = R.id.tvLargeFontMark;
      TextView tvLargeFontMark = rootView.findViewById(id);
      if (tvLargeFontMark == null) {
        break missingId;
      }

      id = R.id.tvSmallFont;
      TextView tvSmallFont = rootView.findViewById(id);
      if (tvSmallFont == null) {
        break missingId;
      }

      id = R.id.tvSmallFontMark;
      TextView tvSmallFontMark = rootView.findViewById(id);
      if (tvSmallFontMark == null) {
        break missingId;
      }

      id = R.id.tvStandardFont;
      TextView tvStandardFont = rootView.findViewById(id);
      if (tvStandardFont == null) {
        break missingId;
      }

      id = R.id.tvStandardFontMark;
      TextView tvStandardFontMark = rootView.findViewById(id);
      if (tvStandardFontMark == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityFontSettingBinding((ConstraintLayout) rootView, rlExtraLargeFont,
          rlKingSizeFont, rlLargeFont, rlSmallFont, rlStandardFont, titleView, tvExtraLargeFont,
          tvExtraLargeFontMark, tvKingSizeFont, tvKingSizeFontMark, tvLargeFont, tvLargeFontMark,
          tvSmallFont, tvSmallFontMark, tvStandardFont, tvStandardFontMark);
    }
    // Runs only after a break. The int id becomes its resource name in "package:id/entry" form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
