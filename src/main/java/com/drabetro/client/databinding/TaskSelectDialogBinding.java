/*
 * Holds the views of the task_select_dialog layout: a search EditText, a LoadingView, a
 * RecyclerView inside a SmartRefreshLayout, and four TextViews, together with the LinearLayout
 * root. The inflate overloads build the tree and pass it to bind. bind searches eight IDs in order
 * and takes llTaskSelect from the root itself instead of by ID lookup. It returns a binding only
 * when every lookup succeeds and otherwise throws a NullPointerException naming the first missing
 * view.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TaskSelectDialogBinding implements ViewBinding {
  /**
   * The same object as llTaskSelect, so getRoot() and that field always refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchTask;

  /**
   * Set from the root by a cast rather than found by ID, so it exists whenever the root is a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llTaskSelect;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvTaskTitle;

  private TaskSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchTask,
      @NonNull LinearLayout llTaskSelect, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvClean, @NonNull TextView tvSearchCancel,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.etSearchTask = etSearchTask;
    this.llTaskSelect = llTaskSelect;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvClean = tvClean;
    this.tvSearchCancel = tvSearchCancel;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so root is the layout's own LinearLayout and not the parent.
   * Attaching is done by hand, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static TaskSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each of the eight lookups, and the first null result breaks out of the
   * labelled block with id naming that view. For example, if loadingView is missing, recyclerView
   * and the later views are never searched, and the message names loadingView.
   */
  @NonNull
  public static TaskSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearchTask;
      EditText etSearchTask = (EditText) rootView.findViewById(id);
      if (etSearchTask == null) {
        break missingId;
      }

      // The layout's root view is itself the task select container.
      LinearLayout llTaskSelect = (LinearLayout) rootView;

      // The root has already been cast by this point, so a root that is not a LinearLayout fails
      // with ClassCastException before this and the later lookups run.
      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The widget found under this ID must be a SmartRefreshLayout, otherwise the cast throws
      // ClassCastException rather than the missing-view exception.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = (TextView) rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvSearchCancel;
      TextView tvSearchCancel = (TextView) rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = (TextView) rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the earlier cast already succeeded. The
      // constructor therefore receives one object for both rootView and llTaskSelect.
      return new TaskSelectDialogBinding((LinearLayout) rootView, etSearchTask, llTaskSelect,
          loadingView, recyclerView, smartRefreshLayout, tvCancel, tvClean, tvSearchCancel,
          tvTaskTitle);
    }
    // Reached only through a break, and resolves the recorded ID to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
