/*
 * Exposes the seven child views of the news_item_topic_component layout, with its LinearLayout
 * root, as final fields. inflate inflates that layout and hands the root to bind. bind looks each
 * child up by id, stops with an exception at the first absent one, and otherwise builds the
 * binding through the private constructor.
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

import com.drabetro.client.view.TopicComponentView;
import com.pdmi.studio.newmedia.people.video.R;

public final class NewsItemTopicComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSlideIcon;

  @NonNull
  public final LinearLayout llTopicComponentView;

  @NonNull
  public final RelativeLayout rlMore;

  /**
   * Typed as TopicComponentView, so the lookup of R.id.slideView in bind casts to that class. A
   * view of another class with this id fails at that assignment with ClassCastException.
   */
  @NonNull
  public final TopicComponentView slideView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreIcon;

  @NonNull
  public final TextView tvTitle;

  private NewsItemTopicComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSlideIcon, @NonNull LinearLayout llTopicComponentView,
      @NonNull RelativeLayout rlMore, @NonNull TopicComponentView slideView,
      @NonNull TextView tvMore, @NonNull TextView tvMoreIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSlideIcon = ivSlideIcon;
    this.llTopicComponentView = llTopicComponentView;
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
  public static NewsItemTopicComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTopicComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. attachToRoot is false so that inflate
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.news_item_topic_component, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTopicComponentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // id always holds the id being looked up. If ivSlideIcon, the first lookup, is absent, the
    // break happens at once with id equal to R.id.ivSlideIcon and none of the other six lookups
    // run.
    missingId: {
      id = R.id.ivSlideIcon;
      ImageView ivSlideIcon = rootView.findViewById(id);
      if (ivSlideIcon == null) {
        break missingId;
      }

      id = R.id.llTopicComponentView;
      LinearLayout llTopicComponentView = rootView.findViewById(id);
      if (llTopicComponentView == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.slideView;
      TopicComponentView slideView = rootView.findViewById(id);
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

      // Only reached when all seven views were found. The cast requires the view passed to bind to
      // be a LinearLayout.
      return new NewsItemTopicComponentBinding((LinearLayout) rootView, ivSlideIcon,
          llTopicComponentView, rlMore, slideView, tvMore, tvMoreIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
