/*
 * Binds the item_music layout, a RelativeLayout root with two TextViews, an ImageView and an
 * ImageButton. inflate creates the tree and passes it to bind, which resolves the four children
 * under their snake_case resource IDs and exposes them through camelCase fields. A missing child
 * stops the lookups at that point and raises NullPointerException naming its ID; otherwise the
 * private constructor stores every reference once.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView musicAuthor;

  @NonNull
  public final ImageView musicImage;

  @NonNull
  public final TextView musicName;

  /**
   * Typed as ImageButton, so the view under music_play_btn must be an ImageButton or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton musicPlayBtn;

  private ItemMusicBinding(@NonNull RelativeLayout rootView, @NonNull TextView musicAuthor,
      @NonNull ImageView musicImage, @NonNull TextView musicName,
      @NonNull ImageButton musicPlayBtn) {
    this.rootView = rootView;
    this.musicAuthor = musicAuthor;
    this.musicImage = musicImage;
    this.musicName = musicName;
    this.musicPlayBtn = musicPlayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to the branch below so the
    // returned root is always the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so music_author is checked first and is the ID reported when
      // several children are missing.
      id = R.id.music_author;
      TextView musicAuthor = rootView.findViewById(id);
      if (musicAuthor == null) {
        break missingId;
      }

      id = R.id.music_image;
      ImageView musicImage = rootView.findViewById(id);
      if (musicImage == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_play_btn;
      ImageButton musicPlayBtn = rootView.findViewById(id);
      if (musicPlayBtn == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, so the @NonNull fields hold real
      // views; only the root cast can still fail.
      return new ItemMusicBinding((RelativeLayout) rootView, musicAuthor, musicImage, musicName,
          musicPlayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
