/*
 * Binds the works filter item layout, whose only required child is the filter name text view
 * inside a FrameLayout root. inflate creates the layout and passes it to bind, which returns the
 * holder or throws with the view's resource name.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class WorksFliterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFilterName;

  private WorksFliterItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksFliterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksFliterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate does not attach, so the item root reaches bind. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.works_fliter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksFliterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // With a single child, the missing-view error can only ever name tvFilterName.
      id = R.id.tvFilterName;
      TextView tvFilterName = (TextView) rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child check.
      return new WorksFliterItemBinding((FrameLayout) rootView, tvFilterName);
    }
    // Reached only when tvFilterName is absent, so id here is always R.id.tvFilterName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
