/*
 * Binds the system_notice_item layout, whose root is a LinearLayout with four required children.
 * inflate creates the row and passes it to bind. bind looks up the children by id and returns a
 * holder exposing them as final fields, or throws if any is missing.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class SystemNoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoticeThumb;

  @NonNull
  public final LinearLayout llNoticeContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoticeTitle;

  private SystemNoticeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoticeThumb,
      @NonNull LinearLayout llNoticeContent, @NonNull TextView tvDate,
      @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.ivNoticeThumb = ivNoticeThumb;
    this.llNoticeContent = llNoticeContent;
    this.tvDate = tvDate;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated row, not the parent, is what bind receives.
    // The optional manual addView attaches it afterwards.
    View root = inflater.inflate(R.layout.system_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNoticeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The four lookups share one id variable, so breaking out leaves it pointing at the view that
    // was not found.
    missingId: {
      id = R.id.ivNoticeThumb;
      ImageView ivNoticeThumb = rootView.findViewById(id);
      if (ivNoticeThumb == null) {
        break missingId;
      }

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

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a root of another type raises a
      // ClassCastException here.
      return new SystemNoticeItemBinding((LinearLayout) rootView, ivNoticeThumb, llNoticeContent,
          tvDate, tvNoticeTitle);
    }
    // Converts the id to its package:type/entry name. For example, a row lacking only
    // tvNoticeTitle reports that name after the other three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
