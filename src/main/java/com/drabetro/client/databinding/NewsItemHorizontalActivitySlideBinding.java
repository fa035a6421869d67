/*
 * Wraps the news_item_horizontal_activity_slide layout in a holder with seven typed child fields.
 * The inflate overloads produce a tree and pass it to bind, which can also be called directly on a
 * tree that was already inflated. bind finds the children one at a time in declaration order and
 * reaches the private constructor only when every one exists, so fields of a returned instance are
 * never null. Otherwise it throws a NullPointerException that names the first missing ID.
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

import com.drabetro.client.view.HorizontalActivitySlideView;
import com.pdmi.studio.newmedia.people.video.R;

public final class NewsItemHorizontalActivitySlideBinding implements ViewBinding {
  /**
   * The root LinearLayout, reached by callers through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSlideIcon;

  @NonNull
  public final LinearLayout llActivityComponent;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final HorizontalActivitySlideView slideView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so changing the parameter list requires the same change to bind's return
   * statement.
   */
  private NewsItemHorizontalActivitySlideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSlideIcon, @NonNull LinearLayout llActivityComponent,
      @NonNull RelativeLayout rlMore, @NonNull HorizontalActivitySlideView slideView,
      @NonNull TextView tvMore, @NonNull TextView tvMoreIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSlideIcon = ivSlideIcon;
    this.llActivityComponent = llActivityComponent;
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
  public static NewsItemHorizontalActivitySlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHorizontalActivitySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching, when requested, is done separately by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.news_item_horizontal_activity_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHorizontalActivitySlideBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the break path knows which one failed. For example, a
    // layout lacking rlMore passes the two earlier checks and then exits here with the ID of
    // rlMore.
    missingId: {
      id = R.id.ivSlideIcon;
      ImageView ivSlideIcon = (ImageView) rootView.findViewById(id);
      if (ivSlideIcon == null) {
        break missingId;
      }

      id = R.id.llActivityComponent;
      LinearLayout llActivityComponent = (LinearLayout) rootView.findViewById(id);
      if (llActivityComponent == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = (RelativeLayout) rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.slideView;
      // The cast throws ClassCastException if the view with this ID has a different type; a
      // missing view yields null and takes the break path instead.
      HorizontalActivitySlideView slideView = (HorizontalActivitySlideView) rootView.findViewById(id);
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

      // The root cast throws ClassCastException if bind received something other than a
      // LinearLayout.
      return new NewsItemHorizontalActivitySlideBinding((LinearLayout) rootView, ivSlideIcon,
          llActivityComponent, rlMore, slideView, tvMore, tvMoreIcon, tvTitle);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
