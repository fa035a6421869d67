/*
 * Binds the activity_fix_price layout, a LinearLayout root holding a TitleView, two TextViews and
 * one EditText. inflate inflates the layout, optionally attaches it, and hands it to bind. bind
 * checks each view by id in turn and either returns the binding or throws, naming the first absent
 * view.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityFixPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEnterprisePrice;

  /**
   * Despite its tv prefix, this field is an EditText, and bind casts it to that type.
   */
  @NonNull
  public final EditText tvPersonalPrice;

  @NonNull
  public final TextView tvSave;

  private ActivityFixPriceBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView,
      @NonNull TextView tvEnterprisePrice, @NonNull EditText tvPersonalPrice,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvEnterprisePrice = tvEnterprisePrice;
    this.tvPersonalPrice = tvPersonalPrice;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_fix_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixPriceBinding bind(@NonNull View rootView) {
    int id;
    // The order checked is titleView, tvEnterprisePrice, tvPersonalPrice, tvSave, and id ends up
    // holding the first missing one.
    missingId: {
      id = R.id.titleView;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvEnterprisePrice;
      TextView tvEnterprisePrice = (TextView) rootView.findViewById(id);
      if (tvEnterprisePrice == null) {
        break missingId;
      }

      id = R.id.tvPersonalPrice;
      EditText tvPersonalPrice = (EditText) rootView.findViewById(id);
      if (tvPersonalPrice == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast accepts only a LinearLayout; any other root type throws ClassCastException.
      return new ActivityFixPriceBinding((LinearLayout) rootView, titleView, tvEnterprisePrice,
          tvPersonalPrice, tvSave);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
