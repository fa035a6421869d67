/*
 * Wraps header_view_layout, a LinearLayout root whose children include the RoundedImageView
 * ivCustom, ivLogo, the llHeader container and a search area made of rlSearch, tvSearch and
 * tvSearchIcon. inflate creates the tree and calls bind. bind locates each child by id in
 * declaration order and returns an immutable binding, or throws a NullPointerException naming the
 * first id that findViewById could not resolve.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class HeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the makeramen RoundedImageView, so the layout's ivCustom view must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivCustom;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchIcon;

  private HeaderViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCustom, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchIcon) {
    this.rootView = rootView;
    this.ivCustom = ivCustom;
    this.ivLogo = ivLogo;
    this.llHeader = llHeader;
    this.rlSearch = rlSearch;
    this.tvSearch = tvSearch;
    this.tvSearchIcon = tvSearchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is not attached anywhere and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating so that bind receives the root, not the parent.
    View root = inflater.inflate(R.layout.header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block and skips the constructor call. id then
    // holds that lookup's id for the error message.
    missingId: {
      id = R.id.ivCustom;
      RoundedImageView ivCustom = (RoundedImageView) rootView.findViewById(id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = (LinearLayout) rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchIcon;
      TextView tvSearchIcon = (TextView) rootView.findViewById(id);
      if (tvSearchIcon == null) {
        break missingId;
      }

      // Every field is non-null here because each lookup above was checked.
      return new HeaderViewLayoutBinding((LinearLayout) rootView, ivCustom, ivLogo, llHeader,
          rlSearch, tvSearch, tvSearchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
