/*
 * Binds the membership_task_null layout: a LinearLayout root with one ImageView child, found by id
 * in bind and exposed as ivTaskThumb. inflate optionally attaches the root to a parent before
 * binding.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class MembershipTaskNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id name, R.id.ivTaskThumb, as MembershipTaskItemBinding, where that field is
   * typed CircleImageView. Here it is typed as a plain ImageView, so any ImageView subclass under
   * this id is accepted.
   */
  @NonNull
  public final ImageView ivTaskThumb;

  private MembershipTaskNullBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTaskThumb) {
    this.rootView = rootView;
    this.ivTaskThumb = ivTaskThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipTaskNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipTaskNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.membership_task_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipTaskNullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivTaskThumb;
      ImageView ivTaskThumb = rootView.findViewById(id);
      if (ivTaskThumb == null) {
        break missingId;
      }

      return new MembershipTaskNullBinding((LinearLayout) rootView, ivTaskThumb);
    }
    // Reached only when the single lookup returns null, so the message always names the
    // ivTaskThumb resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
