/*
 * Binds the fragment_gallery_photo layout, a LinearLayout root with one ImageView. inflate builds
 * the tree and passes the root to bind. bind returns a binding holding both views, or throws
 * NullPointerException if the image view is absent.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class FragmentGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView galleryImg;

  private FragmentGalleryPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView galleryImg) {
    this.rootView = rootView;
    this.galleryImg = galleryImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. A true attachToParent adds the root to it, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryPhotoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, breaking out always means R.id.gallery_img was not found, so the
    // message names that ID.
    missingId: {
      id = R.id.gallery_img;
      ImageView galleryImg = rootView.findViewById(id);
      if (galleryImg == null) {
        break missingId;
      }

      return new FragmentGalleryPhotoBinding((LinearLayout) rootView, galleryImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
