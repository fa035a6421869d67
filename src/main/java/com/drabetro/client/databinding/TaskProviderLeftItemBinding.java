/*
 * Binds the task_provider_left_item layout: a RelativeLayout root holding one ImageView and three
 * TextViews, each kept as a final field. Inflating through either overload ends in bind, which
 * finds the four views by ID in order and builds the binding, or throws a NullPointerException
 * naming the first absent ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class TaskProviderLeftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvParticipate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorksNum;

  private TaskProviderLeftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThumb,
      @NonNull TextView tvParticipate, @NonNull TextView tvTitle, @NonNull TextView tvWorksNum) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvParticipate = tvParticipate;
    this.tvTitle = tvTitle;
    this.tvWorksNum = tvWorksNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProviderLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, so root is always the layout's own top view. A
   * non-null parent is then required only when attachToParent is true.
   */
  @NonNull
  public static TaskProviderLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_provider_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching. A null result breaks out of the labelled block
   * with id still naming the missing view, so the exception after the block reports that view and
   * skips the lookups that follow it.
   */
  @NonNull
  public static TaskProviderLeftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivThumb;
      ImageView ivThumb = (ImageView) rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvParticipate;
      TextView tvParticipate = (TextView) rootView.findViewById(id);
      if (tvParticipate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWorksNum;
      TextView tvWorksNum = (TextView) rootView.findViewById(id);
      if (tvWorksNum == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, otherwise
      // ClassCastException is thrown here.
      return new TaskProviderLeftItemBinding((RelativeLayout) rootView, ivThumb, tvParticipate,
          tvTitle, tvWorksNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
