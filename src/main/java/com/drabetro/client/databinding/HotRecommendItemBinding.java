/*
 * Binds the hot_recommend_item layout to its RelativeLayout root and nine child views, including a
 * CircleImageView, a RoundedImageView and a LiveTagView. Construction goes only through bind:
 * inflate creates the tree and optionally attaches it, then bind looks up each view in a fixed
 * order. It returns an instance with every field set, or throws NullPointerException naming the
 * first id it did not find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LiveTagView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HotRecommendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so a binding always points
   * at the views of the tree it was bound to.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LiveTagView liveTagView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  @NonNull
  public final TextView tvTitle;

  private HotRecommendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RoundedImageView ivThumb,
      @NonNull ImageView ivVideo, @NonNull LiveTagView liveTagView, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvTagIcon, @NonNull TextView tvTagText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.liveTagView = liveTagView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTagIcon = tvTagIcon;
    this.tvTagText = tvTagText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it.
   */
  @NonNull
  public static HotRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hot_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findViewById takes CircleImageView from the assignment, so a view of another class at this
      // id throws ClassCastException before the null check.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.liveTagView;
      LiveTagView liveTagView = rootView.findViewById(id);
      if (liveTagView == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern: id is updated first, so a null result
      // leaves it naming that view.
      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvDate, tvName, tvTagIcon, tvTagText and tvTitle are all TextViews, so their order here
      // has to match the constructor's parameters exactly.
      return new HotRecommendItemBinding((RelativeLayout) rootView, ivAvatar, ivThumb, ivVideo,
          liveTagView, tvDate, tvName, tvTagIcon, tvTagText, tvTitle);
    }
    // The message is the fixed prefix joined with the resource name; for example, with ivAvatar
    // missing nothing else is searched and that id's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
