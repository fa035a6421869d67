/*
 * Binds the nv_web_layout layout, a LinearLayout root containing the app's CustomTitleBar and a
 * WebView. The inflate overloads build the tree detached and route it through bind, which resolves
 * title_bar and then web and throws for the first one that is absent. The binding exposes both
 * views as final public fields and returns the root from getRoot.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.video.view.CustomTitleBar;
import com.pdmi.studio.newmedia.people.video.R;

public final class NvWebLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own CustomTitleBar, so the title_bar view in this layout must be that class
   * or a subclass of it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final WebView web;

  private NvWebLayoutBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the view returned is the layout's own root, which the LinearLayout
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.nv_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CustomTitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }

      // Looked up only after title_bar is found; a missing web view is reported only when the
      // title bar is present.
      WebView web = rootView.findViewById(R.id.web);
      if (web == null) {
        id = R.id.web;
        break missingId;
      }

      return new NvWebLayoutBinding((LinearLayout) rootView, titleBar, web);
    }
    // Converts the recorded numeric id to its package:id/entry name, so the failure identifies the
    // view by its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
