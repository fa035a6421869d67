/*
 * Wraps the banner_ad_view layout. The inflate methods build the view tree and pass its root to
 * bind. bind looks up five child views by ID and stores them, along with the root RelativeLayout,
 * in final fields. Callers then reach the children through the public fields and the whole tree
 * through getRoot. If any of the five IDs is missing, bind throws a NullPointerException instead
 * of returning a partly filled object.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.RoundImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class BannerAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivAdImg;

  @NonNull
  public final LinearLayout llAdLabel;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvClose;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private BannerAdViewBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView ivAdImg,
      @NonNull LinearLayout llAdLabel, @NonNull TextView tvAdLabel,
      @NonNull TextView tvAdvertiser, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivAdImg = ivAdImg;
    this.llAdLabel = llAdLabel;
    this.tvAdLabel = tvAdLabel;
    this.tvAdvertiser = tvAdvertiser;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // attach happens by hand below. When attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.banner_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first ID
    // not found, and the code after the block reports that ID.
    missingId: {
      id = R.id.ivAdImg;
      RoundImageView ivAdImg = rootView.findViewById(id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.llAdLabel;
      LinearLayout llAdLabel = rootView.findViewById(id);
      if (llAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdLabel;
      TextView tvAdLabel = rootView.findViewById(id);
      if (tvAdLabel == null) {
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

      // This cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BannerAdViewBinding((RelativeLayout) rootView, ivAdImg, llAdLabel, tvAdLabel,
          tvAdvertiser, tvClose);
    }
    // For example, if ivAdImg is found but llAdLabel is not, id still holds R.id.llAdLabel and the
    // message ends with its name in package:id/llAdLabel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
