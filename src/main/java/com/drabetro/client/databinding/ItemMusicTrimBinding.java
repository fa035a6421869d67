/*
 * Holds typed references to the root RelativeLayout of the item_music_trim layout and to 13 views
 * inside it, among them a CutMusicView and a RoundImageView. Both inflate methods end in bind,
 * which is the only place an instance is built. bind resolves every id before calling the private
 * constructor, so each public field of a returned object is non-null. A tree lacking any id fails
 * with a NullPointerException, and no partial binding is returned.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.video.CutMusicView;
import com.drabetro.client.view.RoundImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ItemMusicTrimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final TextView downloadingProgress;

  @NonNull
  public final RelativeLayout haveSelectLayout;

  @NonNull
  public final TextView musicAuthor;

  @NonNull
  public final RoundImageView musicImage;

  @NonNull
  public final RelativeLayout musicInfoLayout;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageButton musicPlayBtn;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for splitLine.
   */
  @NonNull
  public final View selectLayout;

  @NonNull
  public final RelativeLayout selectMusicCutLayout;

  @NonNull
  public final CutMusicView selectMusicCutView;

  @NonNull
  public final TextView selectMusicUseBtn;

  @NonNull
  public final View splitLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor itself only stores them.
   */
  private ItemMusicTrimBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout coverLayout,
      @NonNull TextView downloadingProgress, @NonNull RelativeLayout haveSelectLayout,
      @NonNull TextView musicAuthor, @NonNull RoundImageView musicImage,
      @NonNull RelativeLayout musicInfoLayout, @NonNull TextView musicName,
      @NonNull ImageButton musicPlayBtn, @NonNull View selectLayout,
      @NonNull RelativeLayout selectMusicCutLayout, @NonNull CutMusicView selectMusicCutView,
      @NonNull TextView selectMusicUseBtn, @NonNull View splitLine) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.downloadingProgress = downloadingProgress;
    this.haveSelectLayout = haveSelectLayout;
    this.musicAuthor = musicAuthor;
    this.musicImage = musicImage;
    this.musicInfoLayout = musicInfoLayout;
    this.musicName = musicName;
    this.musicPlayBtn = musicPlayBtn;
    this.selectLayout = selectLayout;
    this.selectMusicCutLayout = selectMusicCutLayout;
    this.selectMusicCutView = selectMusicCutView;
    this.selectMusicUseBtn = selectMusicUseBtn;
    this.splitLine = splitLine;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams for the
    // root from the parent without adding it; any add happens on the next line.
    View root = inflater.inflate(R.layout.item_music_trim, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicTrimBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id;
    // the code after the block runs only on such a break, since a full pass returns.
    missingId: {
      id = R.id.cover_layout;
      // findViewById searches the root and its descendants; if the view with this id is not a
      // RelativeLayout the cast throws ClassCastException, which is not caught here.
      RelativeLayout coverLayout = (RelativeLayout) rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.downloading_progress;
      TextView downloadingProgress = (TextView) rootView.findViewById(id);
      if (downloadingProgress == null) {
        break missingId;
      }

      id = R.id.have_select_layout;
      RelativeLayout haveSelectLayout = (RelativeLayout) rootView.findViewById(id);
      if (haveSelectLayout == null) {
        break missingId;
      }

      id = R.id.music_author;
      TextView musicAuthor = (TextView) rootView.findViewById(id);
      if (musicAuthor == null) {
        break missingId;
      }

      id = R.id.music_image;
      RoundImageView musicImage = (RoundImageView) rootView.findViewById(id);
      if (musicImage == null) {
        break missingId;
      }

      id = R.id.music_info_layout;
      RelativeLayout musicInfoLayout = (RelativeLayout) rootView.findViewById(id);
      if (musicInfoLayout == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = (TextView) rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_play_btn;
      ImageButton musicPlayBtn = (ImageButton) rootView.findViewById(id);
      if (musicPlayBtn == null) {
        break missingId;
      }

      id = R.id.select_layout;
      View selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.select_music_cut_layout;
      RelativeLayout selectMusicCutLayout = (RelativeLayout) rootView.findViewById(id);
      if (selectMusicCutLayout == null) {
        break missingId;
      }

      id = R.id.select_music_cut_view;
      CutMusicView selectMusicCutView = (CutMusicView) rootView.findViewById(id);
      if (selectMusicCutView == null) {
        break missingId;
      }

      id = R.id.select_music_use_btn;
      TextView selectMusicUseBtn = (TextView) rootView.findViewById(id);
      if (selectMusicUseBtn == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type fails with
      // ClassCastException at this cast, only after all 13 lookups succeed.
      return new ItemMusicTrimBinding((RelativeLayout) rootView, coverLayout, downloadingProgress,
          haveSelectLayout, musicAuthor, musicImage, musicInfoLayout, musicName, musicPlayBtn,
          selectLayout, selectMusicCutLayout, selectMusicCutView, selectMusicUseBtn, splitLine);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if both
    // music_author and split_line are missing, the message names music_author, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
