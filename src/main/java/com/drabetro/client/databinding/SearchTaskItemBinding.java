/*
 * Holds direct references to the four TextViews of the search_task_item layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up every child by ID and either returns a complete binding or throws, so no field is ever left
 * null.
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

public final class SearchTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvCashAward;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvTaskName;

  private SearchTaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActivityName,
      @NonNull TextView tvCashAward, @NonNull TextView tvPlayTimes,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.tvActivityName = tvActivityName;
    this.tvCashAward = tvCashAward;
    this.tvPlayTimes = tvPlayTimes;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only lends layout params, and attaching is done
    // by hand so that bind receives the layout's own root rather than the parent. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.search_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTaskItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so after a break the message names the first missing view; if
    // tvCashAward is absent, id is still R.id.tvCashAward when the throw runs.
    int id;
    missingId: {
      id = R.id.tvActivityName;
      TextView tvActivityName = rootView.findViewById(id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvCashAward;
      TextView tvCashAward = rootView.findViewById(id);
      if (tvCashAward == null) {
        break missingId;
      }

      id = R.id.tvPlayTimes;
      TextView tvPlayTimes = rootView.findViewById(id);
      if (tvPlayTimes == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new SearchTaskItemBinding((LinearLayout) rootView, tvActivityName, tvCashAward,
          tvPlayTimes, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
