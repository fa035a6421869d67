/*
 * Binds the banner_view layout: a RelativeLayout root holding a pointer view, a bottom container
 * and a CustomXBanner. The inflate methods create the tree and delegate to bind. bind finds all
 * three by ID in that order and throws a NullPointerException naming the first one it cannot find.
 * The resulting fields never change and always point into the tree returned by getRoot.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.BannerPointerView;
import com.drabetro.client.view.CustomXBanner;
import com.pdmi.studio.newmedia.people.video.R;

public final class BannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerPointerView pointerView;

  @NonNull
  public final RelativeLayout rlBannerBottom;

  @NonNull
  public final CustomXBanner xBannerView;

  /**
   * Reached only from bind, so all three child arguments are non-null.
   */
  private BannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerPointerView pointerView, @NonNull RelativeLayout rlBannerBottom,
      @NonNull CustomXBanner xBannerView) {
    this.rootView = rootView;
    this.pointerView = pointerView;
    this.rlBannerBottom = rlBannerBottom;
    this.xBannerView = xBannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching is left to addView so that bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.pointerView;
      // Requires the app's BannerPointerView class; any other class with this ID fails the
      // implicit cast.
      BannerPointerView pointerView = rootView.findViewById(id);
      if (pointerView == null) {
        break missingId;
      }

      id = R.id.rlBannerBottom;
      RelativeLayout rlBannerBottom = rootView.findViewById(id);
      if (rlBannerBottom == null) {
        break missingId;
      }

      id = R.id.xBannerView;
      // Declared as CustomXBanner rather than the library XBanner, so the layout has to use that
      // subclass for this ID.
      CustomXBanner xBannerView = rootView.findViewById(id);
      if (xBannerView == null) {
        break missingId;
      }

      return new BannerViewBinding((RelativeLayout) rootView, pointerView, rlBannerBottom,
          xBannerView);
    }
    // For example, if pointerView is found but rlBannerBottom is not, the message ends with
    // package:id/rlBannerBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
