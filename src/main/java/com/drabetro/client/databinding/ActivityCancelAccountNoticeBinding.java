/*
 * Binds the activity_cancel_account_notice layout: a LinearLayout root with a TitleView, a
 * TextView and a WebView beneath it. Both inflate overloads build the tree and delegate to bind,
 * which resolves the three children in order and builds the instance only when all three are
 * present.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityCancelAccountNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvHasReadNotice;

  @NonNull
  public final WebView webView;

  private ActivityCancelAccountNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull TextView tvHasReadNotice, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvHasReadNotice = tvHasReadNotice;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater so it returns the layout root itself; the parent
    // only contributes layout params, and addView attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.activity_cancel_account_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountNoticeBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvHasReadNotice;
      TextView tvHasReadNotice = rootView.findViewById(id);
      if (tvHasReadNotice == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is used as given, not looked up by ID, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityCancelAccountNoticeBinding((LinearLayout) rootView, titleView,
          tvHasReadNotice, webView);
    }
    // Turns the numeric ID into its resource name for a readable message; a missing WebView yields
    // a message ending in "id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
