/*
 * Wraps the root of the hot_search_view layout and exposes nine views found under it as typed,
 * non-null fields, so callers avoid repeated lookups. Both inflate overloads funnel into bind,
 * which resolves every field by id in declaration order. It either returns a fully populated
 * instance or throws, so no partly filled binding can exist. The instance holds only view
 * references and no other state, so it can be created once per inflated view and reused for that
 * view's lifetime.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.MultipleTextView;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.client.view.WrapContentHeightViewPager;
import com.pdmi.studio.newmedia.people.video.R;

public final class HotSearchViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the scrollable container as its
   * concrete type for the ViewBinding contract.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout hotRankContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlHistorySearch;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final MultipleTextView searchHistory;

  @NonNull
  public final TabMagicIndicator tabIndicator;

  @NonNull
  public final TextView tvHotSearchTitle;

  @NonNull
  public final TextView tvSearchHistoryTitle;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Private so instances only come from bind, which has already checked every argument for null.
   */
  private HotSearchViewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout hotRankContent, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout rlHistorySearch, @NonNull RecyclerView rvHotSearch,
      @NonNull MultipleTextView searchHistory, @NonNull TabMagicIndicator tabIndicator,
      @NonNull TextView tvHotSearchTitle, @NonNull TextView tvSearchHistoryTitle,
      @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.hotRankContent = hotRankContent;
    this.ivDelete = ivDelete;
    this.rlHistorySearch = rlHistorySearch;
    this.rvHotSearch = rvHotSearch;
    this.searchHistory = searchHistory;
    this.tabIndicator = tabIndicator;
    this.tvHotSearchTitle = tvHotSearchTitle;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only uses parent to build layout params. Attaching happens
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hot_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static HotSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found. For example, if ivDelete is absent, hotRankContent passes, id becomes
    // R.id.ivDelete, and the block exits there without checking later views.
    missingId: {
      id = R.id.hotRankContent;
      LinearLayout hotRankContent = (LinearLayout) rootView.findViewById(id);
      if (hotRankContent == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rlHistorySearch;
      RelativeLayout rlHistorySearch = (RelativeLayout) rootView.findViewById(id);
      if (rlHistorySearch == null) {
        break missingId;
      }

      id = R.id.rvHotSearch;
      RecyclerView rvHotSearch = (RecyclerView) rootView.findViewById(id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.searchHistory;
      MultipleTextView searchHistory = (MultipleTextView) rootView.findViewById(id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabMagicIndicator tabIndicator = (TabMagicIndicator) rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tvHotSearchTitle;
      TextView tvHotSearchTitle = (TextView) rootView.findViewById(id);
      if (tvHotSearchTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchHistoryTitle;
      TextView tvSearchHistoryTitle = (TextView) rootView.findViewById(id);
      if (tvSearchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new HotSearchViewBinding((NestedScrollView) rootView, hotRankContent, ivDelete,
          rlHistorySearch, rvHotSearch, searchHistory, tabIndicator, tvHotSearchTitle,
          tvSearchHistoryTitle, viewPager);
    }
    // The numeric id becomes its full resource name so the message points at the absent view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
