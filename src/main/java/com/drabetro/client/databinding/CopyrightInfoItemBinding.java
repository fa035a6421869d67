package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class CopyrightInfoItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExclusive;

  @NonNull
  public final ImageView ivNonExclusive;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final LinearLayout llExclusiveOrNot;

  @NonNull
  public final LinearLayout llFixPrice;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvClassifyNext;

  @NonNull
  public final TextView tvEnterprisePrice;

  @NonNull
  public final TextView tvExclusive;

  @NonNull
  public final TextView tvExclusiveNext;

  @NonNull
  public final TextView tvFixPriceNext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameNext;

  @NonNull
  public final TextView tvNonExclusive;

  @NonNull
  public final TextView tvPersonPrice;

  /**
   * Reached only from bind, after every lookup has returned non-null, so the arguments are stored
   * without any checks.
   */
  private CopyrightInfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExclusive,
      @NonNull ImageView ivNonExclusive, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llClassify, @NonNull LinearLayout llExclusiveOrNot,
      @NonNull LinearLayout llFixPrice, @NonNull LinearLayout llName, @NonNull TextView tvClassify,
      @NonNull TextView tvClassifyNext, @NonNull TextView tvEnterprisePrice,
      @NonNull TextView tvExclusive, @NonNull TextView tvExclusiveNext,
      @NonNull TextView tvFixPriceNext, @NonNull TextView tvName, @NonNull TextView tvNameNext,
      @NonNull TextView tvNonExclusive, @NonNull TextView tvPersonPrice) {
    this.rootView = rootView;
    this.ivExclusive = ivExclusive;
    this.ivNonExclusive = ivNonExclusive;
    this.ivThumb = ivThumb;
    this.llClassify = llClassify;
    this.llExclusiveOrNot = llExclusiveOrNot;
    this.llFixPrice = llFixPrice;
    this.llName = llName;
    this.tvClassify = tvClassify;
    this.tvClassifyNext = tvClassifyNext;
    this.tvEnterprisePrice = tvEnterprisePrice;
    this.tvExclusive = tvExclusive;
    this.tvExclusiveNext = tvExclusiveNext;
    this.tvFixPriceNext = tvFixPriceNext;
    this.tvName = tvName;
    this.tvNameNext = tvNameNext;
    this.tvNonExclusive = tvNonExclusive;
    this.tvPersonPrice = tvPersonPrice;
  }

  /**
   * Returns the root that bind received, already cast to LinearLayout, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the caller must add the view to a container itself.
   */
  @NonNull
  public static CopyrightInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyrightInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root rather than the
    // parent; a non-null parent only supplies LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.copyright_info_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws when the inflated root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static CopyrightInfoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the earliest is reported;
    // if both tvName and tvPersonPrice are missing, the thirteen lookups before tvName succeed and
    // the error names tvName.
    missingId: {
      id = R.id.ivExclusive;
      // findViewById searches the root and its descendants; a view that has this id but is not an
      // ImageView makes the cast throw ClassCastException instead of the missing-view error.
      ImageView ivExclusive = (ImageView) rootView.findViewById(id);
      if (ivExclusive == null) {
        break missingId;
      }

      id = R.id.ivNonExclusive;
      ImageView ivNonExclusive = (ImageView) rootView.findViewById(id);
      if (ivNonExclusive == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = (ImageView) rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llClassify;
      LinearLayout llClassify = (LinearLayout) rootView.findViewById(id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.llExclusiveOrNot;
      LinearLayout llExclusiveOrNot = (LinearLayout) rootView.findViewById(id);
      if (llExclusiveOrNot == null) {
        break missingId;
      }

      id = R.id.llFixPrice;
      LinearLayout llFixPrice = (LinearLayout) rootView.findViewById(id);
      if (llFixPrice == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvClassify;
      TextView tvClassify = (TextView) rootView.findViewById(id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvClassifyNext;
      TextView tvClassifyNext = (TextView) rootView.findViewById(id);
      if (tvClassifyNext == null) {
        break missingId;
      }

      id = R.id.tvEnterprisePrice;
      TextView tvEnterprisePrice = (TextView) rootView.findViewById(id);
      if (tvEnterprisePrice == null) {
        break missingId;
      }

      id = R.id.tvExclusive;
      TextView tvExclusive = (TextView) rootView.findViewById(id);
      if (tvExclusive == null) {
        break missingId;
      }

      id = R.id.tvExclusiveNext;
      TextView tvExclusiveNext = (TextView) rootView.findViewById(id);
      if (tvExclusiveNext == null) {
        break missingId;
      }

      id = R.id.tvFixPriceNext;
      TextView tvFixPriceNext = (TextView) rootView.findViewById(id);
      if (tvFixPriceNext == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameNext;
      TextView tvNameNext = (TextView) rootView.findViewById(id);
      if (tvNameNext == null) {
        break missingId;
      }

      id = R.id.tvNonExclusive;
      TextView tvNonExclusive = (TextView) rootView.findViewById(id);
      if (tvNonExclusive == null) {
        break missingId;
      }

      id = R.id.tvPersonPrice;
      TextView tvPersonPrice = (TextView) rootView.findViewById(id);
      if (tvPersonPrice == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new CopyrightInfoItemBinding((LinearLayout) rootView, ivExclusive, ivNonExclusive,
          ivThumb, llClassify, llExclusiveOrNot, llFixPrice, llName, tvClassify, tvClassifyNext,
          tvEnterprisePrice, tvExclusive, tvExclusiveNext, tvFixPriceNext, tvName, tvNameNext,
          tvNonExclusive, tvPersonPrice);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // exception message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
