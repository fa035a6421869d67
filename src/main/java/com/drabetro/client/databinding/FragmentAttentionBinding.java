/*
 * Holds the views of the fragment_attention layout: a RelativeLayout root, an ImageView, two
 * RecyclerViews, a LoadingView and a SmartRefreshLayout. The inflate overloads build the tree and
 * call bind, which can also wrap a tree inflated elsewhere. bind resolves the five children in
 * field order, and the first failed lookup stops it with a NullPointerException naming that id.
 * Fields are final, so each binding refers to one view tree for its whole life.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAttentionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Both list fields share the RecyclerView type and are told apart only by their ids,
   * leftRecyclerView and rightRecyclerView; swapping those ids in the layout silently swaps which
   * list each field points at.
   */
  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentAttentionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView leftRecyclerView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rightRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.leftRecyclerView = leftRecyclerView;
    this.loadingView = loadingView;
    this.rightRecyclerView = rightRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root get layout params from that parent
    // without being added; the addView below adds it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.leftRecyclerView;
      RecyclerView leftRecyclerView = rootView.findViewById(id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      // Ids are checked in field order, not in the layout's tree order; for example, if both
      // loadingView and smartRefreshLayout are absent, the exception names loadingView.
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rightRecyclerView;
      RecyclerView rightRecyclerView = rootView.findViewById(id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a tree with another root type fails here with a
      // ClassCastException.
      return new FragmentAttentionBinding((RelativeLayout) rootView, ivTopBg, leftRecyclerView,
          loadingView, rightRecyclerView, smartRefreshLayout);
    }
    // Reached only by a break, with id still holding the lookup that returned null;
    // getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
