/*
 * Binds the signed_in_view layout: a LinearLayout root containing another LinearLayout and three
 * TextViews. Both inflate overloads route through bind, which looks each child up by ID in field
 * order and stops at the first miss.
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

public final class SignedInViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID rather than taken from the root, so bind fails if the layout lacks a view with
   * this ID.
   */
  @NonNull
  public final LinearLayout llSignContent;

  @NonNull
  public final TextView tvContinuousSignIn;

  @NonNull
  public final TextView tvSignRules;

  @NonNull
  public final TextView tvSignRulesIcon;

  private SignedInViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSignContent, @NonNull TextView tvContinuousSignIn,
      @NonNull TextView tvSignRules, @NonNull TextView tvSignRulesIcon) {
    this.rootView = rootView;
    this.llSignContent = llSignContent;
    this.tvContinuousSignIn = tvContinuousSignIn;
    this.tvSignRules = tvSignRules;
    this.tvSignRulesIcon = tvSignRulesIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignedInViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignedInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root even when a parent is given, because attaching is left to the
    // addView below. A true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.signed_in_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignedInViewBinding bind(@NonNull View rootView) {
    // Updated before each findViewById call so that the error path knows which lookup returned
    // null. The four checks run in the same order as the constructor arguments.
    int id;
    missingId: {
      id = R.id.llSignContent;
      LinearLayout llSignContent = rootView.findViewById(id);
      if (llSignContent == null) {
        break missingId;
      }

      id = R.id.tvContinuousSignIn;
      TextView tvContinuousSignIn = rootView.findViewById(id);
      if (tvContinuousSignIn == null) {
        break missingId;
      }

      id = R.id.tvSignRules;
      TextView tvSignRules = rootView.findViewById(id);
      if (tvSignRules == null) {
        break missingId;
      }

      id = R.id.tvSignRulesIcon;
      TextView tvSignRulesIcon = rootView.findViewById(id);
      if (tvSignRulesIcon == null) {
        break missingId;
      }

      return new SignedInViewBinding((LinearLayout) rootView, llSignContent, tvContinuousSignIn,
          tvSignRules, tvSignRulesIcon);
    }
    // The message names the resource; for example, it names the tvSignRules entry when only that
    // view is absent, which points at the layout entry that lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
