/*
 * Holds the vote item layout's image, percent container, progress bar and two text views, plus the
 * root LinearLayout under two names. Callers get a holder from inflate or bind. bind is the one
 * place that resolves the children, failing fast with the missing view's resource name. A holder
 * that is returned therefore has every field set.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class VoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final LinearLayout llVoteItem;

  @NonNull
  public final LinearLayout llVotePercent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  private VoteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVote,
      @NonNull LinearLayout llVoteItem, @NonNull LinearLayout llVotePercent,
      @NonNull ProgressBar progress, @NonNull TextView tvPercent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVote = ivVote;
    this.llVoteItem = llVoteItem;
    this.llVotePercent = llVotePercent;
    this.progress = progress;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflate is told not to attach, so it returns the item root. Attaching, when requested, is
    // done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.vote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // ivVote is checked before the root is taken as llVoteItem, so a missing ivVote throws
      // before the root is cast.
      id = R.id.ivVote;
      ImageView ivVote = (ImageView) rootView.findViewById(id);
      if (ivVote == null) {
        break missingId;
      }

      // The item root itself serves as llVoteItem and is not looked up, so llVoteItem and getRoot
      // return the same view. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout llVoteItem = (LinearLayout) rootView;

      id = R.id.llVotePercent;
      LinearLayout llVotePercent = (LinearLayout) rootView.findViewById(id);
      if (llVotePercent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = (TextView) rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView. Since it is the same object as llVoteItem, this cast
      // cannot fail once the earlier one has passed.
      return new VoteItemBinding((LinearLayout) rootView, ivVote, llVoteItem, llVotePercent,
          progress, tvPercent, tvTitle);
    }
    // id holds whichever ID was assigned last before the break. For example, it is R.id.progress
    // if the progress bar is the first child missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
