/*
 * Binds the news_item_vote layout, whose root is a RelativeLayout, to five typed child fields.
 * inflate creates the tree and passes it to bind. bind checks each id in turn and either builds an
 * instance holding only non-null views or throws with the name of the first id not found.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class NewsItemVoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final LinearLayout llVoteItem;

  @NonNull
  public final LinearLayout llVoteLayout;

  @NonNull
  public final TextView tvParticipateNum;

  @NonNull
  public final TextView tvTitle;

  private NewsItemVoteBinding(@NonNull RelativeLayout rootView, @NonNull View bottomGapLine,
      @NonNull LinearLayout llVoteItem, @NonNull LinearLayout llVoteLayout,
      @NonNull TextView tvParticipateNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.llVoteItem = llVoteItem;
    this.llVoteLayout = llVoteLayout;
    this.tvParticipateNum = tvParticipateNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so that inflate returns the layout root itself. Attaching, when requested, is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.news_item_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With only tvTitle absent, the first four checks pass, and id is still R.id.tvTitle when
      // the break leaves the block.
      id = R.id.bottomGapLine;
      View bottomGapLine = rootView.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      id = R.id.llVoteItem;
      LinearLayout llVoteItem = rootView.findViewById(id);
      if (llVoteItem == null) {
        break missingId;
      }

      id = R.id.llVoteLayout;
      LinearLayout llVoteLayout = rootView.findViewById(id);
      if (llVoteLayout == null) {
        break missingId;
      }

      id = R.id.tvParticipateNum;
      TextView tvParticipateNum = rootView.findViewById(id);
      if (tvParticipateNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new NewsItemVoteBinding((RelativeLayout) rootView, bottomGapLine, llVoteItem,
          llVoteLayout, tvParticipateNum, tvTitle);
    }
    // Converts the failed int id into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
