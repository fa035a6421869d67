/*
 * Binds the banner_special_view layout, whose LinearLayout root holds a single XBanner found by
 * ID. inflate builds the tree and calls bind. bind returns an instance only when the XBanner is
 * present, and otherwise throws a NullPointerException naming its ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;
import com.stx.xhb.androidx.XBanner;

public final class BannerSpecialViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner xBannerView;

  private BannerSpecialViewBinding(@NonNull LinearLayout rootView, @NonNull XBanner xBannerView) {
    this.rootView = rootView;
    this.xBannerView = xBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerSpecialViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerSpecialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does it when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.banner_special_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerSpecialViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xBannerView;
      // The library XBanner class is required here; a different view class with this ID throws
      // ClassCastException.
      XBanner xBannerView = rootView.findViewById(id);
      if (xBannerView == null) {
        break missingId;
      }

      return new BannerSpecialViewBinding((LinearLayout) rootView, xBannerView);
    }
    // This is reached only when xBannerView was not found, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
