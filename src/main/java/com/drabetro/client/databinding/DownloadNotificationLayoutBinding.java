/*
 * Holds the download notification layout's RelativeLayout root with an icon, two TextViews and a
 * ProgressBar, each kept in a final field. inflate builds the tree and hands it to bind. bind
 * resolves the four children in order and builds the instance only if all are present. The root
 * type here is RelativeLayout, so getRoot and the cast in bind both use that class.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class DownloadNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView updateIcon;

  @NonNull
  public final TextView updatePro;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updateTitle;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private DownloadNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView updateIcon, @NonNull TextView updatePro,
      @NonNull ProgressBar updateProgress, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.updateIcon = updateIcon;
    this.updatePro = updatePro;
    this.updateProgress = updateProgress;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the XML root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the inflated root rather than the parent. A true attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.download_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadNotificationLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Order matters for the error text: with update_pro and update_title both absent, the
      // exception names update_pro, the earlier lookup.
      id = R.id.update_icon;
      ImageView updateIcon = rootView.findViewById(id);
      if (updateIcon == null) {
        break missingId;
      }

      id = R.id.update_pro;
      TextView updatePro = rootView.findViewById(id);
      if (updatePro == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = rootView.findViewById(id);
      if (updateTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new DownloadNotificationLayoutBinding((RelativeLayout) rootView, updateIcon, updatePro,
          updateProgress, updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
