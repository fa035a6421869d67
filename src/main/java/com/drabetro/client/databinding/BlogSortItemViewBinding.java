/*
 * Binds the blog_sort_item_view layout, whose LinearLayout root also serves as llBlogCategory,
 * along with a plain View and a TextView found beneath it. inflate produces the tree, and bind
 * checks for the two child ids before building the binding.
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

public final class BlogSortItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlogCategory;

  /**
   * Any view class can stand under this id, because the lookup assigns it only as a View and so
   * cannot fail a cast.
   */
  @NonNull
  public final View selectGuideLine;

  @NonNull
  public final TextView tvBlogCategoryName;

  private BlogSortItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlogCategory, @NonNull View selectGuideLine,
      @NonNull TextView tvBlogCategoryName) {
    this.rootView = rootView;
    this.llBlogCategory = llBlogCategory;
    this.selectGuideLine = selectGuideLine;
    this.tvBlogCategoryName = tvBlogCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogSortItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogSortItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blog_sort_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogSortItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // llBlogCategory is the root itself rather than a lookup, so it needs no null check, and
      // getRoot and this field return the same object. A root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llBlogCategory = (LinearLayout) rootView;

      id = R.id.selectGuideLine;
      View selectGuideLine = rootView.findViewById(id);
      if (selectGuideLine == null) {
        break missingId;
      }

      id = R.id.tvBlogCategoryName;
      TextView tvBlogCategoryName = rootView.findViewById(id);
      if (tvBlogCategoryName == null) {
        break missingId;
      }

      return new BlogSortItemViewBinding((LinearLayout) rootView, llBlogCategory, selectGuideLine,
          tvBlogCategoryName);
    }
    // This is reached only through break, with id holding selectGuideLine or tvBlogCategoryName,
    // whichever was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
