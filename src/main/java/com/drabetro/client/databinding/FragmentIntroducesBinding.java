/*
 * Turns the fragment_introduces tree into a typed holder. The root must be a FrameLayout that
 * contains a RecyclerView with the id recyclerView, which is exposed as a final public field. Both
 * inflate overloads go through bind, so every path applies the same check, and a binding that
 * exists never has a null field.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

/**
 * Binding for R.layout.fragment_introduces: the list of introductions offered on first start.
 */
public final class FragmentIntroducesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentIntroducesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroducesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's own layout parameters are not applied and the root is not
    // attached. The caller must add getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroducesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_introduces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroducesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // If a view with this id exists but is not a RecyclerView, the cast throws
      // ClassCastException before the null check, not the NullPointerException below.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentIntroducesBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
