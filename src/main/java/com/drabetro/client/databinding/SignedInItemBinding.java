/*
 * Binds the signed_in_item layout, whose LinearLayout root also serves as llSignView, together
 * with an ImageView and three TextViews. The inflate overloads create the tree and call bind,
 * which checks the image and the three TextViews by ID and throws for the first one not found.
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
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class SignedInItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignState;

  /**
   * The same object as the private rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llSignView;

  @NonNull
  public final TextView tvGrowth;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvSignState;

  private SignedInItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSignState,
      @NonNull LinearLayout llSignView, @NonNull TextView tvGrowth, @NonNull TextView tvIntegral,
      @NonNull TextView tvSignState) {
    this.rootView = rootView;
    this.ivSignState = ivSignState;
    this.llSignView = llSignView;
    this.tvGrowth = tvGrowth;
    this.tvIntegral = tvIntegral;
    this.tvSignState = tvSignState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignedInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignedInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root. The optional
    // parent only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.signed_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignedInItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSignState;
      ImageView ivSignState = rootView.findViewById(id);
      if (ivSignState == null) {
        break missingId;
      }

      // Skipped by the ID checks, so id still holds R.id.ivSignState here. This is harmless
      // because the next step reassigns id before any break can happen.
      LinearLayout llSignView = (LinearLayout) rootView;

      id = R.id.tvGrowth;
      TextView tvGrowth = rootView.findViewById(id);
      if (tvGrowth == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvSignState;
      TextView tvSignState = rootView.findViewById(id);
      if (tvSignState == null) {
        break missingId;
      }

      return new SignedInItemBinding((LinearLayout) rootView, ivSignState, llSignView, tvGrowth,
          tvIntegral, tvSignState);
    }
    // getResourceName turns the numeric ID back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
