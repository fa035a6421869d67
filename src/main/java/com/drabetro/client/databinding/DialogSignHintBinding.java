/*
 * Binds the dialog_sign_hint layout to typed fields. inflate creates the tree and passes its root
 * to bind, which finds five views by ID and, only if all are present, wraps them with the root in
 * a new instance; getRoot hands back the RelativeLayout root.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class DialogSignHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSignBgAnimation;

  @NonNull
  public final ImageView ivThumbsUp;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvSign;

  private DialogSignHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSignBgAnimation, @NonNull ImageView ivThumbsUp,
      @NonNull TextView tvGotIt, @NonNull TextView tvIntegral, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivSignBgAnimation = ivSignBgAnimation;
    this.ivThumbsUp = ivThumbsUp;
    this.tvGotIt = tvGotIt;
    this.tvIntegral = tvIntegral;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot to a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching happens through addView, so bind
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_sign_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // ID.
    missingId: {
      id = R.id.ivSignBgAnimation;
      ImageView ivSignBgAnimation = rootView.findViewById(id);
      if (ivSignBgAnimation == null) {
        break missingId;
      }

      id = R.id.ivThumbsUp;
      ImageView ivThumbsUp = rootView.findViewById(id);
      if (ivThumbsUp == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      TextView tvGotIt = rootView.findViewById(id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; otherwise a
      // ClassCastException is thrown after all lookups have succeeded.
      return new DialogSignHintBinding((RelativeLayout) rootView, ivSignBgAnimation, ivThumbsUp,
          tvGotIt, tvIntegral, tvSign);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
