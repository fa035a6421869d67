/*
 * Wraps the activity_server_setting layout, a LinearLayout root holding three EditText fields, a
 * TitleView and three TextViews, in typed fields that are all checked for null. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up every child by ID and
 * calls the private constructor only when all seven are found, so a binding that is returned never
 * holds a null view.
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

public final class ActivityServerSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and only reachable through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etH5Domain;

  @NonNull
  public final EditText etLocalDomain;

  @NonNull
  public final EditText etUploadDomain;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExtranet;

  @NonNull
  public final TextView tvIntranet;

  /**
   * Private, so bind is the only way to build an instance and every field is known to be non-null.
   */
  private ActivityServerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etH5Domain, @NonNull EditText etLocalDomain,
      @NonNull EditText etUploadDomain, @NonNull TitleView titleView,
      @NonNull TextView tvConfirm, @NonNull TextView tvExtranet, @NonNull TextView tvIntranet) {
    this.rootView = rootView;
    this.etH5Domain = etH5Domain;
    this.etLocalDomain = etLocalDomain;
    this.etUploadDomain = etUploadDomain;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvExtranet = tvExtranet;
    this.tvIntranet = tvIntranet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params. The root is then added by hand if asked. If
    // attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_server_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that failed. For
    // example, if etH5Domain is found but etLocalDomain is not, the message names etLocalDomain
    // and the later lookups never run.
    missingId: {
      id = R.id.etH5Domain;
      EditText etH5Domain = rootView.findViewById(id);
      if (etH5Domain == null) {
        break missingId;
      }

      id = R.id.etLocalDomain;
      EditText etLocalDomain = rootView.findViewById(id);
      if (etLocalDomain == null) {
        break missingId;
      }

      id = R.id.etUploadDomain;
      EditText etUploadDomain = rootView.findViewById(id);
      if (etUploadDomain == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvExtranet;
      TextView tvExtranet = rootView.findViewById(id);
      if (tvExtranet == null) {
        break missingId;
      }

      id = R.id.tvIntranet;
      TextView tvIntranet = rootView.findViewById(id);
      if (tvIntranet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityServerSettingBinding((LinearLayout) rootView, etH5Domain, etLocalDomain,
          etUploadDomain, titleView, tvConfirm, tvExtranet, tvIntranet);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
