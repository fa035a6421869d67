/*
 * Provides typed fields for the grid_item_view layout: a LinearLayout root with bottomGapLine,
 * ivIcon, llContent, llGridItemView, tvMore and tvTitle. inflate builds the tree and calls bind,
 * which finds the six children by id one after another. bind returns a binding only when none is
 * missing, and otherwise throws with the name of the first missing id. Callers get the root
 * through getRoot.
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

public final class GridItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGridItemView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private GridItemViewBinding(@NonNull LinearLayout rootView, @NonNull View bottomGapLine,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llGridItemView, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.llGridItemView = llGridItemView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false; passing the parent still lets it pick up layout
    // params from that parent.
    View root = inflater.inflate(R.layout.grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomGapLine;
      // No cast here because the field is typed View. Only a missing id can fail this step, never
      // a wrong widget type.
      View bottomGapLine = rootView.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llGridItemView;
      LinearLayout llGridItemView = (LinearLayout) rootView.findViewById(id);
      if (llGridItemView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The root cast requires the layout's top view to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new GridItemViewBinding((LinearLayout) rootView, bottomGapLine, ivIcon, llContent,
          llGridItemView, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing is dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
