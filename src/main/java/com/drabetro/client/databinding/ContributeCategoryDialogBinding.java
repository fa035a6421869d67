/*
 * Wraps the contribute_category_dialog layout in a typed holder. inflate builds the tree and
 * passes its root to bind. bind treats the root as the llContributeCategory LinearLayout, then
 * looks up a RecyclerView, two TextViews and a WheelView from this app's view package. The
 * WheelView is found with findViewById like the platform views, so its class must be the one named
 * in the layout or the cast fails. A missing child makes bind throw with that child's resource
 * name.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.WheelView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ContributeCategoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of a lookup.
   */
  @NonNull
  public final LinearLayout llContributeCategory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelView wheelView;

  private ContributeCategoryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContributeCategory, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.llContributeCategory = llContributeCategory;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributeCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributeCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attachment itself is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contribute_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributeCategoryDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the exception can name it.
    int id;
    missingId: {
      // Cast before any lookup, so a non-LinearLayout root throws ClassCastException without
      // searching for children.
      LinearLayout llContributeCategory = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // Fourth and last lookup; the cast requires the view with this ID to be a WheelView.
      WheelView wheelView = (WheelView) rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      return new ContributeCategoryDialogBinding((LinearLayout) rootView, llContributeCategory,
          recyclerView, tvCancel, tvSure, wheelView);
    }
    // Converts the missing numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
