/*
 * Exposes the three text views of the wallet log item layout through a holder whose root is a
 * RelativeLayout. inflate builds the view tree and passes it to bind. bind resolves the three IDs
 * in order and either constructs the holder or throws, naming the first view not found.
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

public final class WalletLogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDealName;

  @NonNull
  public final TextView tvDealOperator;

  @NonNull
  public final TextView tvDealTime;

  private WalletLogItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDealName,
      @NonNull TextView tvDealOperator, @NonNull TextView tvDealTime) {
    this.rootView = rootView;
    this.tvDealName = tvDealName;
    this.tvDealOperator = tvDealOperator;
    this.tvDealTime = tvDealTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root, which bind needs. If attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.wallet_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so that on a break id names the view just
      // found missing.
      id = R.id.tvDealName;
      TextView tvDealName = (TextView) rootView.findViewById(id);
      if (tvDealName == null) {
        break missingId;
      }

      id = R.id.tvDealOperator;
      TextView tvDealOperator = (TextView) rootView.findViewById(id);
      if (tvDealOperator == null) {
        break missingId;
      }

      id = R.id.tvDealTime;
      TextView tvDealTime = (TextView) rootView.findViewById(id);
      if (tvDealTime == null) {
        break missingId;
      }

      // The cast happens only after all three children are found. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new WalletLogItemBinding((RelativeLayout) rootView, tvDealName, tvDealOperator,
          tvDealTime);
    }
    // The resource name is looked up only on the failure path, so a successful bind never pays for
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
