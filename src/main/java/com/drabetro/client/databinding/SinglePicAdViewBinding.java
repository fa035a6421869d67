/*
 * Binds the single_pic_ad_view layout, a RelativeLayout root holding a RoundImageView and four
 * TextViews, and returns that RelativeLayout from getRoot. Both inflate overloads pass the new
 * tree to bind. bind resolves each child by ID and either returns a binding with every field set
 * or throws, naming the first absent view.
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

import com.drabetro.client.view.RoundImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class SinglePicAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own RoundImageView, so the layout must declare that class for this ID;
   * otherwise the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivAdImg;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvClose;

  private SinglePicAdViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivAdImg, @NonNull TextView tvAdLabel, @NonNull TextView tvAdTitle,
      @NonNull TextView tvAdvertiser, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivAdImg = ivAdImg;
    this.tvAdLabel = tvAdLabel;
    this.tvAdTitle = tvAdTitle;
    this.tvAdvertiser = tvAdvertiser;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePicAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the RelativeLayout root itself. The parent only
    // lends layout params, and addView runs only on request.
    View root = inflater.inflate(R.layout.single_pic_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePicAdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAdImg;
      RoundImageView ivAdImg = rootView.findViewById(id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.tvAdLabel;
      TextView tvAdLabel = rootView.findViewById(id);
      if (tvAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings beside it, this one needs a RelativeLayout root; any
      // other type throws ClassCastException at this cast.
      return new SinglePicAdViewBinding((RelativeLayout) rootView, ivAdImg, tvAdLabel, tvAdTitle,
          tvAdvertiser, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
