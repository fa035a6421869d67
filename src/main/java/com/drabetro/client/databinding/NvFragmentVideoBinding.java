/*
 * Binds the nv_fragment_video layout: a RelativeLayout root holding a Button, an ImageView and a
 * RecyclerView. inflate builds the tree detached, adds it to the parent only on request, and then
 * defers to bind. bind resolves the three children in a fixed order and either builds the binding
 * or throws for the first id it cannot find. All fields are final, so an instance stays tied to
 * the views found when it was bound.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class NvFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMultiVideoSelect;

  @NonNull
  public final ImageView btnSingleVideoSelect;

  @NonNull
  public final RecyclerView recyclerVideo;

  private NvFragmentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMultiVideoSelect, @NonNull ImageView btnSingleVideoSelect,
      @NonNull RecyclerView recyclerVideo) {
    this.rootView = rootView;
    this.btnMultiVideoSelect = btnMultiVideoSelect;
    this.btnSingleVideoSelect = btnSingleVideoSelect;
    this.recyclerVideo = recyclerVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root rather than
    // the parent; that root is what bind must receive.
    View root = inflater.inflate(R.layout.nv_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvFragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Only the first absent id is reported: if btn_single_video_select and recycler_video are both
    // missing, id holds btn_single_video_select and the recycler_video lookup never runs.
    missingId: {
      // findViewById is generic, so its result is cast to Button on assignment; a view of another
      // class under this id raises ClassCastException instead of the missing-view error.
      Button btnMultiVideoSelect = rootView.findViewById(R.id.btn_multi_video_select);
      if (btnMultiVideoSelect == null) {
        id = R.id.btn_multi_video_select;
        break missingId;
      }

      ImageView btnSingleVideoSelect = rootView.findViewById(R.id.btn_single_video_select);
      if (btnSingleVideoSelect == null) {
        id = R.id.btn_single_video_select;
        break missingId;
      }

      RecyclerView recyclerVideo = rootView.findViewById(R.id.recycler_video);
      if (recyclerVideo == null) {
        id = R.id.recycler_video;
        break missingId;
      }

      return new NvFragmentVideoBinding((RelativeLayout) rootView, btnMultiVideoSelect,
          btnSingleVideoSelect, recyclerVideo);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry,
    // so the message names the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
