/*
 * Holds the views of the fragment_big_photo layout under a RelativeLayout root: an ImageView, a
 * second RelativeLayout, two TextViews, and the root itself stored again as rlBigphoto. inflate
 * builds the tree and passes it to bind. bind looks up four children by id and reuses the root for
 * the fifth field. The first id not found ends bind with a NullPointerException that names it.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class FragmentBigPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photoImg;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of looking it
   * up, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout rlBigphoto;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvProgress;

  private FragmentBigPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView photoImg,
      @NonNull RelativeLayout rlBigphoto, @NonNull RelativeLayout rlProgress,
      @NonNull TextView textview, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.photoImg = photoImg;
    this.rlBigphoto = rlBigphoto;
    this.rlProgress = rlProgress;
    this.textview = textview;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; attaching is done by the explicit
    // addView when attachToParent is true, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_big_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigPhotoBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.photo_img;
      ImageView photoImg = rootView.findViewById(id);
      if (photoImg == null) {
        break missingId;
      }

      // No lookup is done here, and id keeps its previous value, so this step can never be the one
      // named in the exception. If the root is not a RelativeLayout, the cast throws a
      // ClassCastException instead.
      RelativeLayout rlBigphoto = (RelativeLayout) rootView;

      id = R.id.rl_progress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new FragmentBigPhotoBinding((RelativeLayout) rootView, photoImg, rlBigphoto,
          rlProgress, textview, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
