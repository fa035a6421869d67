/*
 * Wraps the contribute_category_item layout, a RelativeLayout root with a divider view and a name
 * text view, in a typed holder. inflate builds the tree and passes it to bind, which finds both
 * children by ID. If either is missing, bind throws a NullPointerException naming that ID instead
 * of returning a holder.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class ContributeCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so the divider may be any view class without a cast failing.
   */
  @NonNull
  public final View categoryLine;

  @NonNull
  public final TextView tvCategoryName;

  private ContributeCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View categoryLine, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.categoryLine = categoryLine;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. addView below attaches only when asked, and then the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.contribute_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributeCategoryItemBinding bind(@NonNull View rootView) {
    // Records the current lookup's ID so the exception can name whichever of the two children is
    // missing first.
    int id;
    missingId: {
      id = R.id.categoryLine;
      View categoryLine = rootView.findViewById(id);
      if (categoryLine == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = (TextView) rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after both children were found.
      return new ContributeCategoryItemBinding((RelativeLayout) rootView, categoryLine,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
