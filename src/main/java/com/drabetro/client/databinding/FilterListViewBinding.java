/*
 * Holds the filter list layout's RelativeLayout root with a LinearLayout list area, a RecyclerView
 * and an intensity section made of a LinearLayout, a SeekBar and a TextView. inflate builds the
 * tree and hands it to bind. bind looks up the five children in a fixed order and calls the
 * private constructor only when every one is present, so callers can use the fields without null
 * checks. A layout missing any of them raises an exception naming that id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class FilterListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterFxList;

  @NonNull
  public final RecyclerView filterRecyclerList;

  @NonNull
  public final LinearLayout intensityLayout;

  @NonNull
  public final SeekBar intensitySeekBar;

  @NonNull
  public final TextView intensityText;

  /**
   * Private, so instances exist only after bind has confirmed all five views.
   */
  private FilterListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterFxList, @NonNull RecyclerView filterRecyclerList,
      @NonNull LinearLayout intensityLayout, @NonNull SeekBar intensitySeekBar,
      @NonNull TextView intensityText) {
    this.rootView = rootView;
    this.filterFxList = filterFxList;
    this.filterRecyclerList = filterRecyclerList;
    this.intensityLayout = intensityLayout;
    this.intensitySeekBar = intensitySeekBar;
    this.intensityText = intensityText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container resolves the XML root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of the parent. If attachToParent
    // is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.filter_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The first missing view in this order is the one reported. For example, if intensityLayout
      // and intensityText are both absent, the lookup of intensityLayout fails first and the error
      // names it.
      id = R.id.filterFxList;
      LinearLayout filterFxList = rootView.findViewById(id);
      if (filterFxList == null) {
        break missingId;
      }

      id = R.id.filterRecyclerList;
      RecyclerView filterRecyclerList = rootView.findViewById(id);
      if (filterRecyclerList == null) {
        break missingId;
      }

      id = R.id.intensityLayout;
      LinearLayout intensityLayout = rootView.findViewById(id);
      if (intensityLayout == null) {
        break missingId;
      }

      id = R.id.intensitySeekBar;
      SeekBar intensitySeekBar = rootView.findViewById(id);
      if (intensitySeekBar == null) {
        break missingId;
      }

      id = R.id.intensityText;
      TextView intensityText = rootView.findViewById(id);
      if (intensityText == null) {
        break missingId;
      }

      // Throws ClassCastException when the view passed to bind is not a RelativeLayout, even if
      // all five children were found.
      return new FilterListViewBinding((RelativeLayout) rootView, filterFxList, filterRecyclerList,
          intensityLayout, intensitySeekBar, intensityText);
    }
    // getResourceName turns the id left by the failed lookup into its full package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
