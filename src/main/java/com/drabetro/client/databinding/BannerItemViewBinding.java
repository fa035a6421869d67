/*
 * Holds typed references to the eighteen child views of the banner_item_view layout and to its
 * root LinearLayout. The inflate methods create the tree from R.layout.banner_item_view and pass
 * it to bind. bind looks up every child by ID, stops at the first one that is absent, and only
 * builds the object when all are present. As a result, every public field is non-null for the
 * lifetime of the instance, and callers update the banner row through those fields without looking
 * views up again. The views stay owned by the tree returned from getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

import pl.droidsonroids.gif.GifImageView;

public final class BannerItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View bannerShadow;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Declared as the GifImageView class from the pl.droidsonroids.gif library, so the layout has to
   * declare that class for this ID.
   */
  @NonNull
  public final GifImageView ivLiveStatus;

  @NonNull
  public final ImageView ivSpecial;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llLiveTag;

  @NonNull
  public final RelativeLayout rlBannerBottom;

  @NonNull
  public final View secondBg;

  @NonNull
  public final View topForeBgView;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvLiveStartTime;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus all eighteen children in the same order bind finds them. Adding a view
   * means changing this signature, the field list and the call in bind together.
   */
  private BannerItemViewBinding(@NonNull LinearLayout rootView, @NonNull View bannerShadow,
      @NonNull ImageView ivBanner, @NonNull GifImageView ivLiveStatus,
      @NonNull ImageView ivSpecial, @NonNull ImageView ivThumb, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llLiveTag, @NonNull RelativeLayout rlBannerBottom,
      @NonNull View secondBg, @NonNull View topForeBgView, @NonNull TextView tvAdvertiser,
      @NonNull TextView tvLiveStartTime, @NonNull TextView tvLiveStatus, @NonNull TextView tvTag,
      @NonNull TextView tvTagIcon, @NonNull TextView tvTagText, @NonNull TextView tvTaskType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerShadow = bannerShadow;
    this.ivBanner = ivBanner;
    this.ivLiveStatus = ivLiveStatus;
    this.ivSpecial = ivSpecial;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.llLiveTag = llLiveTag;
    this.rlBannerBottom = rlBannerBottom;
    this.secondBg = secondBg;
    this.topForeBgView = topForeBgView;
    this.tvAdvertiser = tvAdvertiser;
    this.tvLiveStartTime = tvLiveStartTime;
    this.tvLiveStatus = tvLiveStatus;
    this.tvTag = tvTag;
    this.tvTagIcon = tvTagIcon;
    this.tvTagText = tvTagText;
    this.tvTaskType = tvTaskType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes get no parent to resolve against, so the
    // caller's container decides the sizing when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added with addView only when
    // requested, and parent has to be non-null in that case.
    View root = inflater.inflate(R.layout.banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of field name. When several IDs are missing, only the
    // first in that order, such as bannerShadow before tvTitle, appears in the error.
    missingId: {
      id = R.id.bannerShadow;
      // findViewById searches the root and its descendants. If two views share an ID, only the
      // first one it reaches is bound.
      View bannerShadow = rootView.findViewById(id);
      if (bannerShadow == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivLiveStatus;
      // The generic findViewById casts to the declared type. A view with this ID but a different
      // class throws ClassCastException here, not the missing-view message.
      GifImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.ivSpecial;
      ImageView ivSpecial = rootView.findViewById(id);
      if (ivSpecial == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llLiveTag;
      LinearLayout llLiveTag = rootView.findViewById(id);
      if (llLiveTag == null) {
        break missingId;
      }

      id = R.id.rlBannerBottom;
      // rlBannerBottom uses the same R.id constant as the field of that name in BannerViewBinding,
      // because IDs are shared across the app's layouts.
      RelativeLayout rlBannerBottom = rootView.findViewById(id);
      if (rlBannerBottom == null) {
        break missingId;
      }

      id = R.id.secondBg;
      View secondBg = rootView.findViewById(id);
      if (secondBg == null) {
        break missingId;
      }

      id = R.id.topForeBgView;
      View topForeBgView = rootView.findViewById(id);
      if (topForeBgView == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.tvLiveStartTime;
      TextView tvLiveStartTime = rootView.findViewById(id);
      if (tvLiveStartTime == null) {
        break missingId;
      }

      id = R.id.tvLiveStatus;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagIcon;
      TextView tvTagIcon = rootView.findViewById(id);
      if (tvTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      TextView tvTagText = rootView.findViewById(id);
      if (tvTagText == null) {
        break missingId;
      }

      id = R.id.tvTaskType;
      TextView tvTaskType = rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the root element of banner_item_view to be a LinearLayout; any other
      // root throws ClassCastException.
      return new BannerItemViewBinding((LinearLayout) rootView, bannerShadow, ivBanner, ivLiveStatus,
          ivSpecial, ivThumb, ivVideo, llLiveTag, rlBannerBottom, secondBg, topForeBgView,
          tvAdvertiser, tvLiveStartTime, tvLiveStatus, tvTag, tvTagIcon, tvTagText, tvTaskType,
          tvTitle);
    }
    // getResourceName turns the failed ID back into its entry name, so the message says which
    // layout child is missing rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
