/*
 * Binds the integral_log_item layout, a RelativeLayout root with three text views, to typed
 * fields. Both inflate overloads end in bind, which looks up the three ids in order. It either
 * builds the binding or throws, naming the first absent id. An already inflated row can also be
 * passed to bind directly.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class IntegralLogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIntegralData;

  @NonNull
  public final TextView tvIntegralOperator;

  @NonNull
  public final TextView tvTaskName;

  private IntegralLogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvIntegralData, @NonNull TextView tvIntegralOperator,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.tvIntegralData = tvIntegralData;
    this.tvIntegralOperator = tvIntegralOperator;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only; because addView is manual, a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.integral_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralLogItemBinding bind(@NonNull View rootView) {
    int id;
    // If tvIntegralData and tvIntegralOperator resolve but tvTaskName does not, id ends as
    // R.id.tvTaskName and that name appears in the message.
    missingId: {
      id = R.id.tvIntegralData;
      TextView tvIntegralData = (TextView) rootView.findViewById(id);
      if (tvIntegralData == null) {
        break missingId;
      }

      id = R.id.tvIntegralOperator;
      TextView tvIntegralOperator = (TextView) rootView.findViewById(id);
      if (tvIntegralOperator == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = (TextView) rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a mismatched root throws ClassCastException after
      // all three lookups succeed.
      return new IntegralLogItemBinding((RelativeLayout) rootView, tvIntegralData,
          tvIntegralOperator, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
