/*
 * Binds the rolling_news_item_view layout, a LinearLayout root that holds one TextView. Both
 * inflate overloads inflate the layout detached and pass the root to bind. bind looks up the title
 * view and throws with its resource name if it is absent; otherwise it returns an instance holding
 * the root and the title.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the rolling_news_item_view layout.
 */
public final class RollingNewsItemViewBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private RollingNewsItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingNewsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingNewsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is referenced through its fully qualified R class, while the view id
    // lookup in bind uses the imported R.
    View root = inflater.inflate(com.pdmi.studio.newmedia.people.video.R.layout.rolling_news_item_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingNewsItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup decides the whole outcome: a found title yields a binding and a missing
      // one goes straight to the error path.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new RollingNewsItemViewBinding((LinearLayout) rootView, title);
    }
    // Converts the recorded id into its package:id/entry name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
