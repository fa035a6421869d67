/*
 * Exposes the update_apk_layout views, an ImageView and four text views under a LinearLayout root,
 * as final typed fields. A view tree reaches the holder only through bind, either directly or
 * after one of the inflate overloads creates it, and bind requires all five children before the
 * private constructor runs.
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

public final class UpdateApkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopView;

  @NonNull
  public final TextView tvUpVersionDesc;

  @NonNull
  public final TextView tvUpdateLater;

  @NonNull
  public final TextView tvUpdateNow;

  @NonNull
  public final TextView tvVersion;

  private UpdateApkLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopView,
      @NonNull TextView tvUpVersionDesc, @NonNull TextView tvUpdateLater,
      @NonNull TextView tvUpdateNow, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivTopView = ivTopView;
    this.tvUpVersionDesc = tvUpVersionDesc;
    this.tvUpdateLater = tvUpdateLater;
    this.tvUpdateNow = tvUpdateNow;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateApkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout parameters stay unresolved until the caller places
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateApkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root; attaching
    // here would return the parent and bind would search from it.
    View root = inflater.inflate(R.layout.update_apk_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateApkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups are ordered and stop at the first null; the id left in id then feeds the
    // message, so a missing tvUpdateNow gives a message ending in id/tvUpdateNow.
    missingId: {
      id = R.id.ivTopView;
      ImageView ivTopView = rootView.findViewById(id);
      if (ivTopView == null) {
        break missingId;
      }

      id = R.id.tvUpVersionDesc;
      TextView tvUpVersionDesc = rootView.findViewById(id);
      if (tvUpVersionDesc == null) {
        break missingId;
      }

      id = R.id.tvUpdateLater;
      TextView tvUpdateLater = rootView.findViewById(id);
      if (tvUpdateLater == null) {
        break missingId;
      }

      id = R.id.tvUpdateNow;
      TextView tvUpdateNow = rootView.findViewById(id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new UpdateApkLayoutBinding((LinearLayout) rootView, ivTopView, tvUpVersionDesc,
          tvUpdateLater, tvUpdateNow, tvVersion);
    }
    // getResourceName returns the fully qualified package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
