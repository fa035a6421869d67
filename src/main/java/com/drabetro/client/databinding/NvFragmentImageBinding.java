/*
 * Gives typed access to the nv_fragment_image layout, a RelativeLayout root that holds one
 * RecyclerView. Both inflate overloads build the view tree without attaching it and pass the root
 * to bind. bind looks up recycler_image and throws if it is absent; otherwise it stores the view
 * together with the root in an instance whose fields never change afterwards.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class NvFragmentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerImage;

  private NvFragmentImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerImage) {
    this.rootView = rootView;
    this.recyclerImage = recyclerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvFragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes stay unapplied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvFragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.nv_fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvFragmentImageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the constructor and jump straight to the shared
    // error path, with id recording which view was missing.
    missingId: {
      RecyclerView recyclerImage = rootView.findViewById(R.id.recycler_image);
      if (recyclerImage == null) {
        id = R.id.recycler_image;
        break missingId;
      }

      return new NvFragmentImageBinding((RelativeLayout) rootView, recyclerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
