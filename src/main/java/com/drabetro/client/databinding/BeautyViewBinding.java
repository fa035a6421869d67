/*
 * Gives typed access to the views of the beauty_view layout, whose root is a RelativeLayout: a
 * list, a seek bar, its value label and three containers. Both inflate methods build the view tree
 * and then call bind; bind can also take a tree that was inflated elsewhere. bind looks up each
 * child by ID in a fixed order and constructs the object only when all six are found. Otherwise it
 * throws and names the first ID that is absent. The fields are final and set once, so an instance
 * always points at the tree it was bound to.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class BeautyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView beautyListRv;

  @NonNull
  public final SeekBar beautySb;

  @NonNull
  public final RelativeLayout beautySbLayout;

  @NonNull
  public final TextView beautySbValue;

  @NonNull
  public final RelativeLayout beautySelectRl;

  @NonNull
  public final RelativeLayout headerMenusRl;

  /**
   * Private, so bind is the only path to an instance, and it passes a view for every parameter
   * only after each lookup succeeded.
   */
  private BeautyViewBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView beautyListRv,
      @NonNull SeekBar beautySb, @NonNull RelativeLayout beautySbLayout,
      @NonNull TextView beautySbValue, @NonNull RelativeLayout beautySelectRl,
      @NonNull RelativeLayout headerMenusRl) {
    this.rootView = rootView;
    this.beautyListRv = beautyListRv;
    this.beautySb = beautySb;
    this.beautySbLayout = beautySbLayout;
    this.beautySbValue = beautySbValue;
    this.beautySelectRl = beautySelectRl;
    this.headerMenusRl = headerMenusRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout parameters for the root, and
    // attaching is done by hand just below; with attachToParent true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.beauty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before its lookup, so a break leaves id holding the first
    // view that was not found, and the views after it are never checked.
    missingId: {
      id = R.id.beauty_list_rv;
      RecyclerView beautyListRv = (RecyclerView) rootView.findViewById(id);
      if (beautyListRv == null) {
        break missingId;
      }

      id = R.id.beauty_sb;
      SeekBar beautySb = (SeekBar) rootView.findViewById(id);
      if (beautySb == null) {
        break missingId;
      }

      id = R.id.beauty_sb_layout;
      RelativeLayout beautySbLayout = (RelativeLayout) rootView.findViewById(id);
      if (beautySbLayout == null) {
        break missingId;
      }

      id = R.id.beauty_sb_value;
      TextView beautySbValue = (TextView) rootView.findViewById(id);
      if (beautySbValue == null) {
        break missingId;
      }

      id = R.id.beauty_select_rl;
      RelativeLayout beautySelectRl = (RelativeLayout) rootView.findViewById(id);
      if (beautySelectRl == null) {
        break missingId;
      }

      id = R.id.header_menus_rl;
      RelativeLayout headerMenusRl = (RelativeLayout) rootView.findViewById(id);
      if (headerMenusRl == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the tree's root is not a RelativeLayout, just as
      // each view cast above does on a type mismatch.
      return new BeautyViewBinding((RelativeLayout) rootView, beautyListRv, beautySb,
          beautySbLayout, beautySbValue, beautySelectRl, headerMenusRl);
    }
    // Converts the numeric ID to its resource name; for example, if beauty_sb is absent, the
    // message ends with the full resource name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
