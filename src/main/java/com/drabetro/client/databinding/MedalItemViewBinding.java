/*
 * Binds the medal item layout: a LinearLayout root with an icon ImageView and two TextViews, held
 * as public final fields. inflate creates the view tree and hands it to bind. bind finds the three
 * children in declaration order and throws on the first one that is absent, so a returned binding
 * always has all three.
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

public final class MedalItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMedalIcon;

  @NonNull
  public final TextView tvMedalLight;

  @NonNull
  public final TextView tvMedalName;

  private MedalItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMedalIcon,
      @NonNull TextView tvMedalLight, @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.ivMedalIcon = ivMedalIcon;
    this.tvMedalLight = tvMedalLight;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params. The one-argument
    // overload passes a null parent and false, so the root is then left detached for the caller to
    // add.
    View root = inflater.inflate(R.layout.medal_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMedalIcon;
      ImageView ivMedalIcon = rootView.findViewById(id);
      if (ivMedalIcon == null) {
        break missingId;
      }

      id = R.id.tvMedalLight;
      TextView tvMedalLight = rootView.findViewById(id);
      if (tvMedalLight == null) {
        break missingId;
      }

      id = R.id.tvMedalName;
      TextView tvMedalName = rootView.findViewById(id);
      if (tvMedalName == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout. Binding any other view type fails
      // here with a ClassCastException, even when all three children were found.
      return new MedalItemViewBinding((LinearLayout) rootView, ivMedalIcon, tvMedalLight,
          tvMedalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
