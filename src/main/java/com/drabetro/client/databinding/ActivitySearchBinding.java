/*
 * Binds the activity_search layout, whose root is a LinearLayout, to eleven typed view references.
 * inflate builds the layout from the resource and passes its root to bind. bind looks up each
 * required id in order and either hands them all to the private constructor or throws with the
 * name of the first id it cannot find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.HotSearchView;
import com.drabetro.client.view.TabMagicIndicator;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts it to LinearLayout only after all eleven
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HotSearchView hotSearchView;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final TabMagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchClean;

  @NonNull
  public final TextView tvSearchIcon;

  @NonNull
  public final FrameLayout viewPagerContainer;

  /**
   * Private, so every instance comes from bind with all references already checked for null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull HotSearchView hotSearchView, @NonNull LinearLayout llSearchBar,
      @NonNull TabMagicIndicator magicIndicator, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSearchContent, @NonNull TextView tvBack, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchClean, @NonNull TextView tvSearchIcon,
      @NonNull FrameLayout viewPagerContainer) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.hotSearchView = hotSearchView;
    this.llSearchBar = llSearchBar;
    this.magicIndicator = magicIndicator;
    this.rlSearch = rlSearch;
    this.rlSearchContent = rlSearchContent;
    this.tvBack = tvBack;
    this.tvSearch = tvSearch;
    this.tvSearchClean = tvSearchClean;
    this.tvSearchIcon = tvSearchIcon;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is dereferenced directly. The
   * inflater itself never attaches, so bind always receives the inflated root rather than parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the layout lacks tvSearchClean, the first eight lookups pass and id is left as
    // R.id.tvSearchClean. The break then skips the constructor call, and the code below throws
    // with that id's resource name.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hotSearchView;
      // hotSearchView and magicIndicator must be of these exact project view classes; a view of
      // another class under either id makes the assignment throw a ClassCastException instead of
      // breaking out.
      HotSearchView hotSearchView = rootView.findViewById(id);
      if (hotSearchView == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      LinearLayout llSearchBar = rootView.findViewById(id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TabMagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlSearchContent;
      RelativeLayout rlSearchContent = rootView.findViewById(id);
      if (rlSearchContent == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchClean;
      TextView tvSearchClean = rootView.findViewById(id);
      if (tvSearchClean == null) {
        break missingId;
      }

      id = R.id.tvSearchIcon;
      TextView tvSearchIcon = rootView.findViewById(id);
      if (tvSearchIcon == null) {
        break missingId;
      }

      id = R.id.viewPagerContainer;
      FrameLayout viewPagerContainer = rootView.findViewById(id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, but only once every lookup has passed.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, hotSearchView,
          llSearchBar, magicIndicator, rlSearch, rlSearchContent, tvBack, tvSearch, tvSearchClean,
          tvSearchIcon, viewPagerContainer);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
