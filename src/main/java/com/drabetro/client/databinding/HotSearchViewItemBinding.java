/*
 * Binds the hot_search_view_item layout, a FrameLayout root holding a single text view, to a typed
 * object. The inflate overloads hand off to bind, which looks up that one view and throws if it is
 * absent.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class HotSearchViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHotWord;

  private HotSearchViewItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvHotWord) {
    this.rootView = rootView;
    this.tvHotWord = tvHotWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotSearchViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotSearchViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; with attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.hot_search_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotSearchViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvHotWord;
      TextView tvHotWord = (TextView) rootView.findViewById(id);
      if (tvHotWord == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the inflated root is not a FrameLayout.
      return new HotSearchViewItemBinding((FrameLayout) rootView, tvHotWord);
    }
    // Reached only when tvHotWord is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
