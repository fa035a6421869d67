/*
 * Binds the message notice item: a FrameLayout root containing a LinearLayout and three TextViews,
 * exposed as public final fields. inflate turns the layout resource into views and calls bind.
 * bind resolves all four ids before constructing, so a binding either has every view or is not
 * created.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class MessageNoticeItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNoticeContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitleView;

  private MessageNoticeItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNoticeContent, @NonNull TextView tvDate, @NonNull TextView tvNotice,
      @NonNull TextView tvTitleView) {
    this.rootView = rootView;
    this.llNoticeContent = llNoticeContent;
    this.tvDate = tvDate;
    this.tvNotice = tvNotice;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added right
    // after, which requires a non-null parent.
    View root = inflater.inflate(R.layout.message_notice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageNoticeItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Runs four lookups in field order, each reassigning id first. Example: if llNoticeContent and
    // tvDate exist but tvNotice is absent, the block is left with id equal to R.id.tvNotice, and
    // tvTitleView is not searched.
    missingId: {
      id = R.id.llNoticeContent;
      LinearLayout llNoticeContent = rootView.findViewById(id);
      if (llNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTitleView;
      TextView tvTitleView = rootView.findViewById(id);
      if (tvTitleView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching the return type of getRoot. A root of another
      // type throws a ClassCastException here.
      return new MessageNoticeItemViewBinding((FrameLayout) rootView, llNoticeContent, tvDate,
          tvNotice, tvTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
