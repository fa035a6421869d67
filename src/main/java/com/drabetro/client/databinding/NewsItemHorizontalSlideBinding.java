/*
 * Wraps the views of the news_item_horizontal_slide layout as typed final fields. Both inflate
 * overloads inflate that layout and pass its root to bind. bind finds eight child views by id,
 * casts the root to LinearLayout and hands them all to the private constructor. bind also works on
 * a view that was inflated elsewhere.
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

import com.drabetro.client.view.HorizontalSlideView;
import com.pdmi.studio.newmedia.people.video.R;

public final class NewsItemHorizontalSlideBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as LinearLayout
   * instead of the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final ImageView ivSlideIcon;

  @NonNull
  public final LinearLayout llHorizontalSlide;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final HorizontalSlideView slideView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreIcon;

  @NonNull
  public final TextView tvTitle;

  private NewsItemHorizontalSlideBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomGapLine, @NonNull ImageView ivSlideIcon,
      @NonNull LinearLayout llHorizontalSlide, @NonNull RelativeLayout rlMore,
      @NonNull HorizontalSlideView slideView, @NonNull TextView tvMore,
      @NonNull TextView tvMoreIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.ivSlideIcon = ivSlideIcon;
    this.llHorizontalSlide = llHorizontalSlide;
    this.rlMore = rlMore;
    this.slideView = slideView;
    this.tvMore = tvMore;
    this.tvMoreIcon = tvMoreIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHorizontalSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHorizontalSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when a parent is given. The parent still supplies layout
    // params, and inflate returns the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.news_item_horizontal_slide, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHorizontalSlideBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was absent. For
    // example, if llHorizontalSlide is missing, the lookups for rlMore onward never run and id
    // stays R.id.llHorizontalSlide.
    missingId: {
      id = R.id.bottomGapLine;
      View bottomGapLine = rootView.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      id = R.id.ivSlideIcon;
      ImageView ivSlideIcon = rootView.findViewById(id);
      if (ivSlideIcon == null) {
        break missingId;
      }

      id = R.id.llHorizontalSlide;
      LinearLayout llHorizontalSlide = rootView.findViewById(id);
      if (llHorizontalSlide == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.slideView;
      HorizontalSlideView slideView = rootView.findViewById(id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMoreIcon;
      TextView tvMoreIcon = rootView.findViewById(id);
      if (tvMoreIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The cast throws ClassCastException
      // if the view given to bind is not a LinearLayout.
      return new NewsItemHorizontalSlideBinding((LinearLayout) rootView, bottomGapLine, ivSlideIcon,
          llHorizontalSlide, rlMore, slideView, tvMore, tvMoreIcon, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
