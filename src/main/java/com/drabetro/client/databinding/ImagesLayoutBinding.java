/*
 * Binds the images_layout layout, rooted at a LinearLayout, into an object exposing nineteen typed
 * child views: thirteen text views, three image views, a RoundedImageView and two LinearLayouts.
 * Callers create it through either inflate overload or by passing an already inflated view to
 * bind. Both paths end in bind, which checks every id in turn and throws on the first absent one.
 * Fields are final and assigned once, so the binding mirrors the view tree as it was when bound
 * and holds no other state.
 */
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ImagesLayoutBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imagelayoutComefromTv;

  @NonNull
  public final TextView imagelayoutComment;

  @NonNull
  public final TextView imagelayoutDate;

  /**
   * Separate from tvFocus: the two fields come from the distinct ids imagelayout_focus and
   * tv_focus, so updating one leaves the other unchanged.
   */
  @NonNull
  public final TextView imagelayoutFocus;

  @NonNull
  public final TextView imagelayoutLoveTv;

  @NonNull
  public final TextView imagelayoutZhuantiTv;

  /**
   * Read from imagelayout_zhuanti_tv_top, a different id from imagelayoutZhuantiTv, so both views
   * must be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextView imagelayoutZhuantiTvTop;

  @NonNull
  public final ImageView images1Img;

  @NonNull
  public final ImageView images2Img;

  @NonNull
  public final ImageView images3Img;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the view at images_company_img
   * must be that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final RoundedImageView imagesCompanyImg;

  @NonNull
  public final LinearLayout imagesCompanyLinear;

  @NonNull
  public final TextView imagesCompanyTime;

  @NonNull
  public final TextView imagesCompanyTitle;

  @NonNull
  public final TextView imagesCountTv;

  @NonNull
  public final TextView imagesDateTv;

  @NonNull
  public final TextView imagesTitleTv;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final LinearLayout videoLinearLayout;

  /**
   * Argument order here must match the call in bind exactly, since most parameters share the
   * TextView type and a swap would still compile.
   */
  private ImagesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imagelayoutComefromTv, @NonNull TextView imagelayoutComment,
      @NonNull TextView imagelayoutDate, @NonNull TextView imagelayoutFocus,
      @NonNull TextView imagelayoutLoveTv, @NonNull TextView imagelayoutZhuantiTv,
      @NonNull TextView imagelayoutZhuantiTvTop, @NonNull ImageView images1Img,
      @NonNull ImageView images2Img, @NonNull ImageView images3Img,
      @NonNull RoundedImageView imagesCompanyImg, @NonNull LinearLayout imagesCompanyLinear,
      @NonNull TextView imagesCompanyTime, @NonNull TextView imagesCompanyTitle,
      @NonNull TextView imagesCountTv, @NonNull TextView imagesDateTv,
      @NonNull TextView imagesTitleTv, @NonNull TextView tvFocus,
      @NonNull LinearLayout videoLinearLayout) {
    this.rootView = rootView;
    this.imagelayoutComefromTv = imagelayoutComefromTv;
    this.imagelayoutComment = imagelayoutComment;
    this.imagelayoutDate = imagelayoutDate;
    this.imagelayoutFocus = imagelayoutFocus;
    this.imagelayoutLoveTv = imagelayoutLoveTv;
    this.imagelayoutZhuantiTv = imagelayoutZhuantiTv;
    this.imagelayoutZhuantiTvTop = imagelayoutZhuantiTvTop;
    this.images1Img = images1Img;
    this.images2Img = images2Img;
    this.images3Img = images3Img;
    this.imagesCompanyImg = imagesCompanyImg;
    this.imagesCompanyLinear = imagesCompanyLinear;
    this.imagesCompanyTime = imagesCompanyTime;
    this.imagesCompanyTitle = imagesCompanyTitle;
    this.imagesCountTv = imagesCountTv;
    this.imagesDateTv = imagesDateTv;
    this.imagesTitleTv = imagesTitleTv;
    this.tvFocus = tvFocus;
    this.videoLinearLayout = videoLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater: the parent only shapes layout params, and addView
    // below does the attach, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.images_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after addView, so a missing child throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ImagesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each records its id first, so a break reports the earliest
    // missing view. If images2_img is absent while all earlier ids resolve, id holds
    // R.id.images2_img and the ten later lookups are skipped.
    missingId: {
      id = R.id.imagelayout_comefrom_tv;
      TextView imagelayoutComefromTv = (TextView) rootView.findViewById(id);
      if (imagelayoutComefromTv == null) {
        break missingId;
      }

      id = R.id.imagelayout_comment;
      TextView imagelayoutComment = (TextView) rootView.findViewById(id);
      if (imagelayoutComment == null) {
        break missingId;
      }

      id = R.id.imagelayout_date;
      TextView imagelayoutDate = (TextView) rootView.findViewById(id);
      if (imagelayoutDate == null) {
        break missingId;
      }

      id = R.id.imagelayout_focus;
      TextView imagelayoutFocus = (TextView) rootView.findViewById(id);
      if (imagelayoutFocus == null) {
        break missingId;
      }

      id = R.id.imagelayout_love_tv;
      TextView imagelayoutLoveTv = (TextView) rootView.findViewById(id);
      if (imagelayoutLoveTv == null) {
        break missingId;
      }

      id = R.id.imagelayout_zhuanti_tv;
      TextView imagelayoutZhuantiTv = (TextView) rootView.findViewById(id);
      if (imagelayoutZhuantiTv == null) {
        break missingId;
      }

      id = R.id.imagelayout_zhuanti_tv_top;
      TextView imagelayoutZhuantiTvTop = (TextView) rootView.findViewById(id);
      if (imagelayoutZhuantiTvTop == null) {
        break missingId;
      }

      id = R.id.images1_img;
      ImageView images1Img = (ImageView) rootView.findViewById(id);
      if (images1Img == null) {
        break missingId;
      }

      id = R.id.images2_img;
      ImageView images2Img = (ImageView) rootView.findViewById(id);
      if (images2Img == null) {
        break missingId;
      }

      id = R.id.images3_img;
      ImageView images3Img = (ImageView) rootView.findViewById(id);
      if (images3Img == null) {
        break missingId;
      }

      id = R.id.images_company_img;
      RoundedImageView imagesCompanyImg = (RoundedImageView) rootView.findViewById(id);
      if (imagesCompanyImg == null) {
        break missingId;
      }

      id = R.id.images_company_linear;
      LinearLayout imagesCompanyLinear = (LinearLayout) rootView.findViewById(id);
      if (imagesCompanyLinear == null) {
        break missingId;
      }

      id = R.id.images_company_time;
      TextView imagesCompanyTime = (TextView) rootView.findViewById(id);
      if (imagesCompanyTime == null) {
        break missingId;
      }

      id = R.id.images_company_title;
      TextView imagesCompanyTitle = (TextView) rootView.findViewById(id);
      if (imagesCompanyTitle == null) {
        break missingId;
      }

      id = R.id.images_count_tv;
      TextView imagesCountTv = (TextView) rootView.findViewById(id);
      if (imagesCountTv == null) {
        break missingId;
      }

      id = R.id.images_date_tv;
      TextView imagesDateTv = (TextView) rootView.findViewById(id);
      if (imagesDateTv == null) {
        break missingId;
      }

      id = R.id.images_title_tv;
      TextView imagesTitleTv = (TextView) rootView.findViewById(id);
      if (imagesTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = (TextView) rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.video_linear_layout;
      LinearLayout videoLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (videoLinearLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameters one to one, and the root cast requires a
      // LinearLayout root.
      return new ImagesLayoutBinding((LinearLayout) rootView, imagelayoutComefromTv,
          imagelayoutComment, imagelayoutDate, imagelayoutFocus, imagelayoutLoveTv,
          imagelayoutZhuantiTv, imagelayoutZhuantiTvTop, images1Img, images2Img, images3Img,
          imagesCompanyImg, imagesCompanyLinear, imagesCompanyTime, imagesCompanyTitle,
          imagesCountTv, imagesDateTv, imagesTitleTv, tvFocus, videoLinearLayout);
    }
    // The resource name replaces the bare integer so the message identifies which of the nineteen
    // ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
