/*
 * Binds the introduces_item_view layout: a FrameLayout root plus one TextView found under the ID
 * tvInterestName, the same ID InterestItemViewBinding looks up in its own layout. Creation runs
 * inflate, then bind, then the private constructor, so a binding exists only when that TextView
 * was found.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class IntroducesItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInterestName;

  private IntroducesItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvInterestName) {
    this.rootView = rootView;
    this.tvInterestName = tvInterestName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroducesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the root's layout_ attributes, and this overload never
    // attaches the view anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroducesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.introduces_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroducesItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvInterestName;
      TextView tvInterestName = rootView.findViewById(id);
      if (tvInterestName == null) {
        break missingId;
      }

      return new IntroducesItemViewBinding((FrameLayout) rootView, tvInterestName);
    }
    // Reached only through the break, so id is R.id.tvInterestName and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
