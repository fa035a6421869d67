/*
 * Holds the views of the fragment_activity_detail layout under a NestedScrollView root: a
 * RelativeLayout, two MultipleTextView instances, two TextViews and a WebView. inflate builds the
 * tree and calls bind. bind searches the root and its descendants for six ids in field order, and
 * it either builds the instance or throws a NullPointerException naming the first id not found.
 * Because every lookup must succeed, a layout variant that lacks any one of these views cannot be
 * bound with this class.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.MultipleTextView;
import com.pdmi.studio.newmedia.people.video.R;

public final class FragmentActivityDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MultipleTextView mTvLevel;

  @NonNull
  public final MultipleTextView mTvTopic;

  @NonNull
  public final TextView tvActivityDetail;

  @NonNull
  public final TextView tvParticipationConditions;

  @NonNull
  public final WebView wvActivityDetail;

  private FragmentActivityDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout contentLayout, @NonNull MultipleTextView mTvLevel,
      @NonNull MultipleTextView mTvTopic, @NonNull TextView tvActivityDetail,
      @NonNull TextView tvParticipationConditions, @NonNull WebView wvActivityDetail) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mTvLevel = mTvLevel;
    this.mTvTopic = mTvTopic;
    this.tvActivityDetail = tvActivityDetail;
    this.tvParticipationConditions = tvParticipationConditions;
    this.wvActivityDetail = wvActivityDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the real attach happens in the addView
    // below. With attachToParent true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityDetailBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The field contentLayout is filled from the id content_layout, so renaming that id in the
      // layout breaks this lookup even though the field name stays the same.
      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mTvLevel;
      MultipleTextView mTvLevel = rootView.findViewById(id);
      if (mTvLevel == null) {
        break missingId;
      }

      id = R.id.mTvTopic;
      MultipleTextView mTvTopic = rootView.findViewById(id);
      if (mTvTopic == null) {
        break missingId;
      }

      id = R.id.tvActivityDetail;
      TextView tvActivityDetail = rootView.findViewById(id);
      if (tvActivityDetail == null) {
        break missingId;
      }

      id = R.id.tvParticipationConditions;
      TextView tvParticipationConditions = rootView.findViewById(id);
      if (tvParticipationConditions == null) {
        break missingId;
      }

      id = R.id.wvActivityDetail;
      WebView wvActivityDetail = rootView.findViewById(id);
      if (wvActivityDetail == null) {
        break missingId;
      }

      // The root is cast, not searched for, so bind must be given the layout's top
      // NestedScrollView; any other root type raises a ClassCastException.
      return new FragmentActivityDetailBinding((NestedScrollView) rootView, contentLayout, mTvLevel,
          mTvTopic, tvActivityDetail, tvParticipationConditions, wvActivityDetail);
    }
    // Control reaches this point only through a break, with id still holding the lookup that
    // returned null. For example, if mTvTopic is absent, the message names mTvTopic, and the three
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
