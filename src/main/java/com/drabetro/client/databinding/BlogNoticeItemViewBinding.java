/*
 * Gives typed access to the blog_notice_item_view layout: a FrameLayout root holding a linear
 * content container and three text views. Either inflate overload builds the tree and passes it to
 * bind. bind checks the four children by ID in a fixed order and returns an instance only if all
 * exist. Otherwise it throws, naming the first missing one.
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

public final class BlogNoticeItemViewBinding implements ViewBinding {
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

  private BlogNoticeItemViewBinding(@NonNull FrameLayout rootView,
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
  public static BlogNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached, no container-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, with attaching left to addView below; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.blog_notice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogNoticeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block jumps to the error path with id holding the lookup that came back
    // null; views after it are not checked.
    missingId: {
      id = R.id.llNoticeContent;
      LinearLayout llNoticeContent = (LinearLayout) rootView.findViewById(id);
      if (llNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = (TextView) rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTitleView;
      TextView tvTitleView = (TextView) rootView.findViewById(id);
      if (tvTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new BlogNoticeItemViewBinding((FrameLayout) rootView, llNoticeContent, tvDate,
          tvNotice, tvTitleView);
    }
    // Converts the missing ID into its resource name, e.g. a tree without tvDate gives a message
    // naming that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
