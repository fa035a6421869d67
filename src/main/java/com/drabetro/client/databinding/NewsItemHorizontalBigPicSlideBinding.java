/*
 * Wraps the news_item_horizontal_big_pic_slide layout in a holder with seven typed child fields.
 * Inflating through either inflate overload ends in bind, which locates each child by ID in field
 * order. The holder is constructed only if all seven are present; otherwise bind throws a
 * NullPointerException naming the first absent ID. A returned binding therefore has no null
 * fields.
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

import com.drabetro.client.view.HorizontalBigPicSlideView;
import com.pdmi.studio.newmedia.people.video.R;

public final class NewsItemHorizontalBigPicSlideBinding implements ViewBinding {
  /**
   * The top-level LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this ID is accepted.
   */
  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final ImageView ivSlideIcon;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final HorizontalBigPicSlideView slideView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind; the argument order there must follow this signature.
   */
  private NewsItemHorizontalBigPicSlideBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomGapLine, @NonNull ImageView ivSlideIcon, @NonNull RelativeLayout rlMore,
      @NonNull HorizontalBigPicSlideView slideView, @NonNull TextView tvMore,
      @NonNull TextView tvMoreIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.ivSlideIcon = ivSlideIcon;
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
  public static NewsItemHorizontalBigPicSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHorizontalBigPicSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_item_horizontal_big_pic_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHorizontalBigPicSlideBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each lookup, a break leaves it holding the failed ID. If both
    // slideView and tvTitle were absent, the message would name slideView, since it is checked
    // earlier.
    missingId: {
      id = R.id.bottomGapLine;
      // No cast, so this lookup can only fail by returning null, never with ClassCastException.
      View bottomGapLine = rootView.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      id = R.id.ivSlideIcon;
      ImageView ivSlideIcon = (ImageView) rootView.findViewById(id);
      if (ivSlideIcon == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = (RelativeLayout) rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.slideView;
      HorizontalBigPicSlideView slideView = (HorizontalBigPicSlideView) rootView.findViewById(id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMoreIcon;
      TextView tvMoreIcon = (TextView) rootView.findViewById(id);
      if (tvMoreIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new NewsItemHorizontalBigPicSlideBinding((LinearLayout) rootView, bottomGapLine,
          ivSlideIcon, rlMore, slideView, tvMore, tvMoreIcon, tvTitle);
    }
    // Reached only through a break; the resource name turns the numeric ID into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
