/*
 * Binds the dialog_comment_reply layout, a LinearLayout root that holds four TextViews. inflate
 * creates the view tree and hands it to bind, which finds the TextViews by id and builds the
 * binding through the private constructor only when all four exist. llCommentOperate is not looked
 * up; it is the root itself, so llCommentOperate and getRoot() return the same view. A missing id
 * makes bind throw a NullPointerException carrying that id's resource name.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class DialogCommentReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommentOperate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopyComment;

  @NonNull
  public final TextView tvReplyComment;

  @NonNull
  public final TextView tvReportComment;

  private DialogCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommentOperate, @NonNull TextView tvCancel,
      @NonNull TextView tvCopyComment, @NonNull TextView tvReplyComment,
      @NonNull TextView tvReportComment) {
    this.rootView = rootView;
    this.llCommentOperate = llCommentOperate;
    this.tvCancel = tvCancel;
    this.tvCopyComment = tvCopyComment;
    this.tvReplyComment = tvReplyComment;
    this.tvReportComment = tvReportComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the layout root is returned; parent, when given, only
    // supplies LayoutParams until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing TextView throws with the root possibly already
    // attached.
    return bind(root);
  }

  @NonNull
  public static DialogCommentReplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Taken from the root with no id lookup, so this step never breaks out; a root that is not a
      // LinearLayout throws ClassCastException here, before any TextView is searched.
      LinearLayout llCommentOperate = (LinearLayout) rootView;

      // The order is tvCancel, tvCopyComment, tvReplyComment, tvReportComment; if tvCopyComment
      // and tvReportComment are both absent, tvCancel passes and only tvCopyComment is reported.
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCopyComment;
      TextView tvCopyComment = (TextView) rootView.findViewById(id);
      if (tvCopyComment == null) {
        break missingId;
      }

      id = R.id.tvReplyComment;
      TextView tvReplyComment = (TextView) rootView.findViewById(id);
      if (tvReplyComment == null) {
        break missingId;
      }

      id = R.id.tvReportComment;
      TextView tvReportComment = (TextView) rootView.findViewById(id);
      if (tvReportComment == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as llCommentOperate, so both fields hold the same
      // LinearLayout.
      return new DialogCommentReplyBinding((LinearLayout) rootView, llCommentOperate, tvCancel,
          tvCopyComment, tvReplyComment, tvReportComment);
    }
    // Resolved to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
