/*
 * Inflates or wraps the activity_copyright_info layout and holds its six child views in final,
 * typed fields, so callers skip repeated lookups. Both inflate overloads end in bind, and a caller
 * holding an already inflated root can call bind directly. bind finds every child by id and builds
 * the binding only when all six are present. If any is absent, it throws instead, so a returned
 * binding never has a null field.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityCopyrightInfoBinding implements ViewBinding {
  /**
   * Private because getRoot is the only way out, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReadAgreement;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCopyrightAgreement;

  @NonNull
  public final TextView tvSubmitReview;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ActivityCopyrightInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReadAgreement, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TitleView titleView,
      @NonNull TextView tvCopyrightAgreement, @NonNull TextView tvSubmitReview) {
    this.rootView = rootView;
    this.ivReadAgreement = ivReadAgreement;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvCopyrightAgreement = tvCopyrightAgreement;
    this.tvSubmitReview = tvSubmitReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyrightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyrightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for
    // parent without adding the view. addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_copyright_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw, so the first absent view in this order is
    // the one reported. If loadingView and titleView were both missing, the message would name
    // loadingView.
    missingId: {
      id = R.id.ivReadAgreement;
      ImageView ivReadAgreement = rootView.findViewById(id);
      if (ivReadAgreement == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCopyrightAgreement;
      TextView tvCopyrightAgreement = rootView.findViewById(id);
      if (tvCopyrightAgreement == null) {
        break missingId;
      }

      id = R.id.tvSubmitReview;
      TextView tvSubmitReview = rootView.findViewById(id);
      if (tvSubmitReview == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCopyrightInfoBinding((LinearLayout) rootView, ivReadAgreement,
          loadingView, recyclerView, titleView, tvCopyrightAgreement, tvSubmitReview);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
