/*
 * Binds camera_album_dialog, a LinearLayout whose root is also exposed as llCameraAlbumDialog,
 * with three text views beneath it. inflate produces the tree, and bind checks tvAlbum, tvCamera
 * and tvCancel in that order before building the binding. If any of them is missing, bind stops
 * with a NullPointerException that names its id.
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

public final class CameraAlbumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCameraAlbumDialog;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  private CameraAlbumDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCameraAlbumDialog, @NonNull TextView tvAlbum,
      @NonNull TextView tvCamera, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llCameraAlbumDialog = llCameraAlbumDialog;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root is not given layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_album_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAlbumDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because the root is cast rather than looked up, it needs no id of its own, and rootView
      // and llCameraAlbumDialog end up as the same object.
      LinearLayout llCameraAlbumDialog = (LinearLayout) rootView;

      id = R.id.tvAlbum;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new CameraAlbumDialogBinding((LinearLayout) rootView, llCameraAlbumDialog, tvAlbum,
          tvCamera, tvCancel);
    }
    // id holds the first id whose lookup returned null. For example, it is tvCamera if tvAlbum was
    // found but tvCamera was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
