/*
 * Wraps the news_grid_item layout in a holder with twelve typed view fields, one of which is the
 * root itself. The inflate overloads create the tree and hand it to bind, which resolves eleven
 * children by ID and passes them, plus the root, to the private constructor. A missing child stops
 * bind before any object exists, and the exception message names that child's resource ID, so a
 * returned binding never holds a null view. Callers that already hold an inflated tree can call
 * bind directly and skip inflation.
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

import com.drabetro.client.view.LiveTagView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewsGridItemBinding implements ViewBinding {
  /**
   * The same object as llGridItemView; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final LiveTagView liveTagView;

  /**
   * Holds the root view itself rather than a child, so it and getRoot() refer to one object.
   */
  @NonNull
  public final LinearLayout llGridItemView;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the order of arguments in bind's final call, because many of them
   * share the TextView type and a swap would still compile.
   */
  private NewsGridItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull RoundedImageView ivThumb, @NonNull ImageView ivVideoIcon,
      @NonNull LiveTagView liveTagView, @NonNull LinearLayout llGridItemView,
      @NonNull LinearLayout llTag, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvTagIcon, @NonNull TextView tvTagText, @NonNull TextView tvTaskType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivThumb = ivThumb;
    this.ivVideoIcon = ivVideoIcon;
    this.liveTagView = liveTagView;
    this.llGridItemView = llGridItemView;
    this.llTag = llTag;
    this.tvMore = tvMore;
    this.tvName = tvName;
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
  public static NewsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.news_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break exits with the ID that failed. For example, if only
    // tvTagIcon is absent, the eight earlier lookups succeed and the error names tvTagIcon.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = (RoundedImageView) rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = (ImageView) rootView.findViewById(id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.liveTagView;
      LiveTagView liveTagView = (LiveTagView) rootView.findViewById(id);
      if (liveTagView == null) {
        break missingId;
      }

      // No lookup is needed here, because findViewById on the root would return the root itself.
      // The cast therefore fails with ClassCastException rather than a missing-ID error if the
      // root is not a LinearLayout.
      LinearLayout llGridItemView = (LinearLayout) rootView;

      id = R.id.llTag;
      LinearLayout llTag = (LinearLayout) rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTagIcon;
      TextView tvTagIcon = (TextView) rootView.findViewById(id);
      if (tvTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      TextView tvTagText = (TextView) rootView.findViewById(id);
      if (tvTagText == null) {
        break missingId;
      }

      id = R.id.tvTaskType;
      TextView tvTaskType = (TextView) rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsGridItemBinding((LinearLayout) rootView, ivAvatar, ivThumb, ivVideoIcon,
          liveTagView, llGridItemView, llTag, tvMore, tvName, tvTagIcon, tvTagText, tvTaskType,
          tvTitle);
    }
    // The numeric ID is turned into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
