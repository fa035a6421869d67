/*
 * Ties the three views of the reply comment layout to typed final fields. Both inflate overloads
 * go through bind, which finds the input, its row and the send button in that order. bind then
 * builds the binding, or throws naming the first view it could not find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

/**
 * Binding for R.layout.activity_reply_comment: the comment input at the bottom of a
 * translucent screen; a tap on the rest of the screen closes it.
 */
public final class ActivityReplyCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCommentContent;

  @NonNull
  public final LinearLayout llCommentReply;

  @NonNull
  public final TextView tvSend;

  private ActivityReplyCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCommentContent, @NonNull LinearLayout llCommentReply,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etCommentContent = etCommentContent;
    this.llCommentReply = llCommentReply;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view; a given parent only supplies layout params. A
    // true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.etCommentContent;
      EditText etCommentContent = (EditText) rootView.findViewById(id);
      if (etCommentContent == null) {
        break missingId;
      }

      id = R.id.llCommentReply;
      LinearLayout llCommentReply = (LinearLayout) rootView.findViewById(id);
      if (llCommentReply == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three lookups have passed. A root
      // of another type fails with ClassCastException at this point.
      return new ActivityReplyCommentBinding((RelativeLayout) rootView, etCommentContent,
          llCommentReply, tvSend);
    }
    // Example: if only tvSend is missing, id is R.id.tvSend when the block breaks, and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
