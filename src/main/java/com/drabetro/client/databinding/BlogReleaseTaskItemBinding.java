/*
 * Wraps the blog_release__task_item layout so callers get its two text views as typed fields
 * instead of looking them up by id. Either inflate overload builds the view tree and passes it to
 * bind, which finds the children once and stores them in the binding. getRoot then returns the top
 * LinearLayout that both fields sit under.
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

public final class BlogReleaseTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskSymbol;

  private BlogReleaseTaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskSymbol) {
    this.rootView = rootView;
    this.tvTaskName = tvTaskName;
    this.tvTaskSymbol = tvTaskSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogReleaseTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogReleaseTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by hand below, so a
    // true attachToParent with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.blog_release__task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogReleaseTaskItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Code after this block runs only when a lookup failed, since the one other way out of the
    // block is the return.
    missingId: {
      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskSymbol;
      TextView tvTaskSymbol = rootView.findViewById(id);
      if (tvTaskSymbol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new BlogReleaseTaskItemBinding((LinearLayout) rootView, tvTaskName, tvTaskSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
