/*
 * Binds the dialog_works_filter layout. inflate creates the view tree and hands its root to bind,
 * which finds the content views by ID and builds an instance only when every one is present.
 * flRootView is not looked up like the children: it is the root itself, so flRootView and the
 * value from getRoot are the same FrameLayout object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class DialogWorksFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind sets it from the cast root, never from a lookup.
   */
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final LinearLayout llFilterContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAsc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvReset;

  private DialogWorksFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootView, @NonNull LinearLayout llFilterContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAsc, @NonNull TextView tvDesc,
      @NonNull TextView tvFinish, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.llFilterContent = llFilterContent;
    this.recyclerView = recyclerView;
    this.tvAsc = tvAsc;
    this.tvDesc = tvDesc;
    this.tvFinish = tvFinish;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorksFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorksFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout's own root. With true it would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_works_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorksFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check for the root, since casting a non-null rootView cannot give null.
      // A root that is not a FrameLayout fails here with ClassCastException before any child is
      // searched.
      FrameLayout flRootView = (FrameLayout) rootView;

      id = R.id.llFilterContent;
      LinearLayout llFilterContent = rootView.findViewById(id);
      if (llFilterContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAsc;
      TextView tvAsc = rootView.findViewById(id);
      if (tvAsc == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // Last required child. If only tvReset is missing, the exception names its ID after the five
      // earlier lookups have succeeded.
      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      return new DialogWorksFilterBinding((FrameLayout) rootView, flRootView, llFilterContent,
          recyclerView, tvAsc, tvDesc, tvFinish, tvReset);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
