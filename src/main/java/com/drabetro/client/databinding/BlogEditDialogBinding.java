/*
 * Binds the blog_edit_dialog layout, whose root is a LinearLayout, and exposes two row containers,
 * a cancel label and two option labels as typed fields. The inflate methods create the tree and
 * pass it to bind, which resolves children by ID and constructs the object only when all are
 * present. One field, llBlogEditDialog, is not looked up: it is the root itself, so two references
 * share the same view. A missing child makes bind throw with that child's resource name.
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

public final class BlogEditDialogBinding implements ViewBinding {
  /**
   * Same object as llBlogEditDialog; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlogEditDialog;

  @NonNull
  public final LinearLayout llDeleteContent;

  @NonNull
  public final LinearLayout llModifyContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteContent;

  @NonNull
  public final TextView tvModifyContent;

  private BlogEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlogEditDialog, @NonNull LinearLayout llDeleteContent,
      @NonNull LinearLayout llModifyContent, @NonNull TextView tvCancel,
      @NonNull TextView tvDeleteContent, @NonNull TextView tvModifyContent) {
    this.rootView = rootView;
    this.llBlogEditDialog = llBlogEditDialog;
    this.llDeleteContent = llDeleteContent;
    this.llModifyContent = llModifyContent;
    this.tvCancel = tvCancel;
    this.tvDeleteContent = tvDeleteContent;
    this.tvModifyContent = tvModifyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the dialog root itself; when
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.blog_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly rather than found by ID, so no missing-ID check applies to it;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llBlogEditDialog = (LinearLayout) rootView;

      // From here on, id is set before each lookup so a break leaves it naming the first absent
      // view.
      id = R.id.llDeleteContent;
      LinearLayout llDeleteContent = (LinearLayout) rootView.findViewById(id);
      if (llDeleteContent == null) {
        break missingId;
      }

      id = R.id.llModifyContent;
      LinearLayout llModifyContent = (LinearLayout) rootView.findViewById(id);
      if (llModifyContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDeleteContent;
      TextView tvDeleteContent = (TextView) rootView.findViewById(id);
      if (tvDeleteContent == null) {
        break missingId;
      }

      id = R.id.tvModifyContent;
      TextView tvModifyContent = (TextView) rootView.findViewById(id);
      if (tvModifyContent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as llBlogEditDialog, so both
      // fields refer to the same layout.
      return new BlogEditDialogBinding((LinearLayout) rootView, llBlogEditDialog, llDeleteContent,
          llModifyContent, tvCancel, tvDeleteContent, tvModifyContent);
    }
    // Resolves the failing ID to a resource name, e.g. a layout lacking tvCancel yields a message
    // naming that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
