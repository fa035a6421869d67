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

public final class CopyrightManageItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llCopyrightManage;

  @NonNull
  public final LinearLayout llCopyrightPrice;

  @NonNull
  public final TextView tvDateName;

  @NonNull
  public final TextView tvEnterprisePrice;

  @NonNull
  public final TextView tvExclusive;

  @NonNull
  public final TextView tvListingDate;

  @NonNull
  public final TextView tvOffShelf;

  @NonNull
  public final TextView tvPersonalPrice;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvResubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the thirteen views it is given without checking them, because bind has already rejected
   * nulls.
   */
  private CopyrightManageItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llCopyrightManage, @NonNull LinearLayout llCopyrightPrice,
      @NonNull TextView tvDateName, @NonNull TextView tvEnterprisePrice,
      @NonNull TextView tvExclusive, @NonNull TextView tvListingDate, @NonNull TextView tvOffShelf,
      @NonNull TextView tvPersonalPrice, @NonNull TextView tvRemove, @NonNull TextView tvResubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.llCopyrightManage = llCopyrightManage;
    this.llCopyrightPrice = llCopyrightPrice;
    this.tvDateName = tvDateName;
    this.tvEnterprisePrice = tvEnterprisePrice;
    this.tvExclusive = tvExclusive;
    this.tvListingDate = tvListingDate;
    this.tvOffShelf = tvOffShelf;
    this.tvPersonalPrice = tvPersonalPrice;
    this.tvRemove = tvRemove;
    this.tvResubmit = tvResubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind, already cast to LinearLayout, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the caller must attach the view itself.
   */
  @NonNull
  public static CopyrightManageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyrightManageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so the call returns the layout root; a parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.copyright_manage_item_view, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before bind checks it, so a bind failure can leave the inflated root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static CopyrightManageItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // Checks run in the order the fields are declared, and the first null ends them; if tvRemove
    // and tvTitle were both absent, the nine earlier lookups pass and only tvRemove is reported.
    missingId: {
      id = R.id.ivThumb;
      // A view found under this id but of another class makes the cast throw ClassCastException
      // instead of reaching the missing-view error.
      ImageView ivThumb = (ImageView) rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llCopyrightManage;
      LinearLayout llCopyrightManage = (LinearLayout) rootView.findViewById(id);
      if (llCopyrightManage == null) {
        break missingId;
      }

      id = R.id.llCopyrightPrice;
      LinearLayout llCopyrightPrice = (LinearLayout) rootView.findViewById(id);
      if (llCopyrightPrice == null) {
        break missingId;
      }

      id = R.id.tvDateName;
      TextView tvDateName = (TextView) rootView.findViewById(id);
      if (tvDateName == null) {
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

      id = R.id.tvListingDate;
      TextView tvListingDate = (TextView) rootView.findViewById(id);
      if (tvListingDate == null) {
        break missingId;
      }

      id = R.id.tvOffShelf;
      TextView tvOffShelf = (TextView) rootView.findViewById(id);
      if (tvOffShelf == null) {
        break missingId;
      }

      id = R.id.tvPersonalPrice;
      TextView tvPersonalPrice = (TextView) rootView.findViewById(id);
      if (tvPersonalPrice == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = (TextView) rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvResubmit;
      TextView tvResubmit = (TextView) rootView.findViewById(id);
      if (tvResubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView needs the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here, after all twelve lookups have passed.
      return new CopyrightManageItemViewBinding((LinearLayout) rootView, ivThumb,
          llCopyrightManage, llCopyrightPrice, tvDateName, tvEnterprisePrice, tvExclusive,
          tvListingDate, tvOffShelf, tvPersonalPrice, tvRemove, tvResubmit, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
