/*
 * Provides typed access to the one_click_login_third_login layout: a LinearLayout root with three
 * ImageView children. inflate creates the tree without attaching it, adds it to the parent when
 * asked, and calls bind. bind checks ivQQ, ivWeChat and ivWeiBo in turn and either builds the
 * binding or throws a NullPointerException naming the first id it cannot find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

/**
 * A view binding for the one_click_login_third_login layout.
 */
public final class OneClickLoginThirdLoginBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeiBo;

  private OneClickLoginThirdLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQQ,
      @NonNull ImageView ivWeChat, @NonNull ImageView ivWeiBo) {
    this.rootView = rootView;
    this.ivQQ = ivQQ;
    this.ivWeChat = ivWeChat;
    this.ivWeiBo = ivWeiBo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneClickLoginThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller owns placing the returned root
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneClickLoginThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the explicit addView that
    // follows performs the attachment.
    View root = inflater.inflate(R.layout.one_click_login_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneClickLoginThirdLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each of the three lookups uses the same pattern: on null it records the id and breaks out
      // of the labelled block, so later lookups are skipped.
      ImageView ivQQ = rootView.findViewById(R.id.ivQQ);
      if (ivQQ == null) {
        id = R.id.ivQQ;
        break missingId;
      }

      ImageView ivWeChat = rootView.findViewById(R.id.ivWeChat);
      if (ivWeChat == null) {
        id = R.id.ivWeChat;
        break missingId;
      }

      ImageView ivWeiBo = rootView.findViewById(R.id.ivWeiBo);
      if (ivWeiBo == null) {
        id = R.id.ivWeiBo;
        break missingId;
      }

      // All three children are ImageViews, so a view of any other class under these ids fails on
      // assignment above rather than here.
      return new OneClickLoginThirdLoginBinding((LinearLayout) rootView, ivQQ, ivWeChat, ivWeiBo);
    }
    // Example: with ivWeChat absent, ivQQ is found, id becomes R.id.ivWeChat, and the exception
    // text ends with that id's package:id/ivWeChat name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
