/*
 * Holds typed references to the views of the activity_rotate_caption_edit layout, so callers can
 * reach them without their own lookups. A caller gets an instance in one of two ways: inflate
 * builds the layout from the resource and hands its root to bind, or the caller passes an already
 * inflated root straight to bind. bind looks up all thirty-eight required views by id in a fixed
 * order. It then either passes them all to the private constructor or throws on the first one it
 * cannot find. Once built, the object only hands out those final references and the root, and it
 * keeps no other state.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.video.view.CustomTitleBar;
import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and set once in the constructor, so a binding never changes which
 * views it points to; to see a different view tree, bind it again.
 */
public final class ActivityRotateCaptionEditBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, and that cast runs only after every child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView assetRecycleList;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RecyclerView captionBgList;

  @NonNull
  public final RecyclerView captionStyleList;

  @NonNull
  public final CircleImageView childVoice;

  /**
   * Typed as plain View, so any widget class placed under child_voice_border satisfies the lookup;
   * the same holds for manVoiceBorder and womanVoiceBorder.
   */
  @NonNull
  public final View childVoiceBorder;

  @NonNull
  public final RelativeLayout compilePage;

  @NonNull
  public final TextView currentPlaytime;

  @NonNull
  public final SeekBar dubbingSeekBar;

  @NonNull
  public final TextView dubbingSeekBarValue;

  @NonNull
  public final LinearLayout failedButtonsLayout;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final Button horizontalBtn;

  @NonNull
  public final RelativeLayout loadingFailedLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final CircleImageView manVoice;

  @NonNull
  public final View manVoiceBorder;

  @NonNull
  public final SeekBar musicVoiceSeekBar;

  @NonNull
  public final TextView musicVoiceSeekBarValue;

  @NonNull
  public final LinearLayout playBarLayout;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final SeekBar playSeekBar;

  @NonNull
  public final RelativeLayout ratioLayout;

  @NonNull
  public final RelativeLayout retryButton;

  /**
   * Filled from the title_bar id, which must hold a CustomTitleBar in this layout.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final Button verticalBtn;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final SeekBar videoVoiceSeekBar;

  @NonNull
  public final TextView videoVoiceSeekBarValue;

  @NonNull
  public final RelativeLayout voiceLayout;

  /**
   * Comes from the separate id voice_layout, not from voiceLayout, so this and voiceLayout are two
   * distinct views.
   */
  @NonNull
  public final RelativeLayout voiceLayout1;

  @NonNull
  public final LinearLayout volumeUpLayout;

  @NonNull
  public final CircleImageView womanVoice;

  @NonNull
  public final View womanVoiceBorder;

  private ActivityRotateCaptionEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView assetRecycleList, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout cancel, @NonNull RecyclerView captionBgList,
      @NonNull RecyclerView captionStyleList, @NonNull CircleImageView childVoice,
      @NonNull View childVoiceBorder, @NonNull RelativeLayout compilePage,
      @NonNull TextView currentPlaytime, @NonNull SeekBar dubbingSeekBar,
      @NonNull TextView dubbingSeekBarValue, @NonNull LinearLayout failedButtonsLayout,
      @NonNull ImageView finish, @NonNull Button horizontalBtn,
      @NonNull RelativeLayout loadingFailedLayout, @NonNull ImageView loadingImage,
      @NonNull RelativeLayout loadingLayout, @NonNull CircleImageView manVoice,
      @NonNull View manVoiceBorder, @NonNull SeekBar musicVoiceSeekBar,
      @NonNull TextView musicVoiceSeekBarValue, @NonNull LinearLayout playBarLayout,
      @NonNull ImageView playImage, @NonNull RelativeLayout playLayout,
      @NonNull SeekBar playSeekBar, @NonNull RelativeLayout ratioLayout,
      @NonNull RelativeLayout retryButton, @NonNull CustomTitleBar titleBar,
      @NonNull TextView totalDuration, @NonNull Button verticalBtn,
      @NonNull RelativeLayout videoLayout, @NonNull SeekBar videoVoiceSeekBar,
      @NonNull TextView videoVoiceSeekBarValue, @NonNull RelativeLayout voiceLayout,
      @NonNull RelativeLayout voiceLayout1, @NonNull LinearLayout volumeUpLayout,
      @NonNull CircleImageView womanVoice, @NonNull View womanVoiceBorder) {
    this.rootView = rootView;
    this.assetRecycleList = assetRecycleList;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.captionBgList = captionBgList;
    this.captionStyleList = captionStyleList;
    this.childVoice = childVoice;
    this.childVoiceBorder = childVoiceBorder;
    this.compilePage = compilePage;
    this.currentPlaytime = currentPlaytime;
    this.dubbingSeekBar = dubbingSeekBar;
    this.dubbingSeekBarValue = dubbingSeekBarValue;
    this.failedButtonsLayout = failedButtonsLayout;
    this.finish = finish;
    this.horizontalBtn = horizontalBtn;
    this.loadingFailedLayout = loadingFailedLayout;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.manVoice = manVoice;
    this.manVoiceBorder = manVoiceBorder;
    this.musicVoiceSeekBar = musicVoiceSeekBar;
    this.musicVoiceSeekBarValue = musicVoiceSeekBarValue;
    this.playBarLayout = playBarLayout;
    this.playImage = playImage;
    this.playLayout = playLayout;
    this.playSeekBar = playSeekBar;
    this.ratioLayout = ratioLayout;
    this.retryButton = retryButton;
    this.titleBar = titleBar;
    this.totalDuration = totalDuration;
    this.verticalBtn = verticalBtn;
    this.videoLayout = videoLayout;
    this.videoVoiceSeekBar = videoVoiceSeekBar;
    this.videoVoiceSeekBarValue = videoVoiceSeekBarValue;
    this.voiceLayout = voiceLayout;
    this.voiceLayout1 = voiceLayout1;
    this.volumeUpLayout = volumeUpLayout;
    this.womanVoice = womanVoice;
    this.womanVoiceBorder = womanVoiceBorder;
  }

  /**
   * Returns the very object that was passed to bind, typed as RelativeLayout as the ViewBinding
   * contract allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller must place getRoot() in a window or container itself.
   */
  @NonNull
  public static ActivityRotateCaptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityRotateCaptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent; passing a parent still lets it build the root's layout params from that container.
    View root = inflater.inflate(R.layout.activity_rotate_caption_edit, parent, false);
    if (attachToParent) {
      // Attaching by hand here keeps root pointing at the inflated layout, which is what bind must
      // receive.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids; findViewById searches rootView and its
   * descendants, so a root inflated elsewhere works as long as every id is present with the
   * expected type.
   */
  @NonNull
  public static ActivityRotateCaptionEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a check breaks out, id still names the view
    // that was not found; the return at the end of the block is the only way past the throw below.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing view is
      // reported even when several are absent.
      id = R.id.assetRecycleList;
      RecyclerView assetRecycleList = rootView.findViewById(id);
      if (assetRecycleList == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.caption_bg_list;
      RecyclerView captionBgList = rootView.findViewById(id);
      if (captionBgList == null) {
        break missingId;
      }

      id = R.id.caption_style_list;
      RecyclerView captionStyleList = rootView.findViewById(id);
      if (captionStyleList == null) {
        break missingId;
      }

      // Example: in a layout that lacks child_voice but holds the five ids checked above, this
      // sixth lookup returns null. The break leaves id as R.id.child_voice, and the remaining
      // lookups never run.
      id = R.id.child_voice;
      CircleImageView childVoice = rootView.findViewById(id);
      if (childVoice == null) {
        break missingId;
      }

      id = R.id.child_voice_border;
      View childVoiceBorder = rootView.findViewById(id);
      if (childVoiceBorder == null) {
        break missingId;
      }

      id = R.id.compilePage;
      RelativeLayout compilePage = rootView.findViewById(id);
      if (compilePage == null) {
        break missingId;
      }

      id = R.id.currentPlaytime;
      TextView currentPlaytime = rootView.findViewById(id);
      if (currentPlaytime == null) {
        break missingId;
      }

      id = R.id.dubbingSeekBar;
      SeekBar dubbingSeekBar = rootView.findViewById(id);
      if (dubbingSeekBar == null) {
        break missingId;
      }

      id = R.id.dubbingSeekBarValue;
      TextView dubbingSeekBarValue = rootView.findViewById(id);
      if (dubbingSeekBarValue == null) {
        break missingId;
      }

      id = R.id.failed_buttons_layout;
      LinearLayout failedButtonsLayout = rootView.findViewById(id);
      if (failedButtonsLayout == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.horizontalBtn;
      Button horizontalBtn = rootView.findViewById(id);
      if (horizontalBtn == null) {
        break missingId;
      }

      id = R.id.loading_failed_layout;
      RelativeLayout loadingFailedLayout = rootView.findViewById(id);
      if (loadingFailedLayout == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.man_voice;
      CircleImageView manVoice = rootView.findViewById(id);
      if (manVoice == null) {
        break missingId;
      }

      id = R.id.man_voice_border;
      View manVoiceBorder = rootView.findViewById(id);
      if (manVoiceBorder == null) {
        break missingId;
      }

      id = R.id.musicVoiceSeekBar;
      SeekBar musicVoiceSeekBar = rootView.findViewById(id);
      if (musicVoiceSeekBar == null) {
        break missingId;
      }

      id = R.id.musicVoiceSeekBarValue;
      TextView musicVoiceSeekBarValue = rootView.findViewById(id);
      if (musicVoiceSeekBarValue == null) {
        break missingId;
      }

      id = R.id.playBarLayout;
      LinearLayout playBarLayout = rootView.findViewById(id);
      if (playBarLayout == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.playLayout;
      RelativeLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.play_seekBar;
      SeekBar playSeekBar = rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.ratio_layout;
      RelativeLayout ratioLayout = rootView.findViewById(id);
      if (ratioLayout == null) {
        break missingId;
      }

      id = R.id.retry_button;
      RelativeLayout retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // A view of another class under title_bar passes no null check here; the assignment itself
      // fails with a ClassCastException, because findViewById's generic result is cast to the
      // declared type.
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = rootView.findViewById(id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.verticalBtn;
      Button verticalBtn = rootView.findViewById(id);
      if (verticalBtn == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoVoiceSeekBar;
      SeekBar videoVoiceSeekBar = rootView.findViewById(id);
      if (videoVoiceSeekBar == null) {
        break missingId;
      }

      id = R.id.videoVoiceSeekBarValue;
      TextView videoVoiceSeekBarValue = rootView.findViewById(id);
      if (videoVoiceSeekBarValue == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      RelativeLayout voiceLayout = rootView.findViewById(id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      // voice_layout and voiceLayout are different ids, so this lookup and the one above find
      // separate views.
      RelativeLayout voiceLayout1 = rootView.findViewById(id);
      if (voiceLayout1 == null) {
        break missingId;
      }

      id = R.id.volumeUpLayout;
      LinearLayout volumeUpLayout = rootView.findViewById(id);
      if (volumeUpLayout == null) {
        break missingId;
      }

      id = R.id.woman_voice;
      CircleImageView womanVoice = rootView.findViewById(id);
      if (womanVoice == null) {
        break missingId;
      }

      id = R.id.woman_voice_border;
      View womanVoiceBorder = rootView.findViewById(id);
      if (womanVoiceBorder == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed, so a root that is not a
      // RelativeLayout gives a ClassCastException rather than the missing-view error.
      return new ActivityRotateCaptionEditBinding((RelativeLayout) rootView, assetRecycleList,
          bottomLayout, cancel, captionBgList, captionStyleList, childVoice, childVoiceBorder,
          compilePage, currentPlaytime, dubbingSeekBar, dubbingSeekBarValue, failedButtonsLayout,
          finish, horizontalBtn, loadingFailedLayout, loadingImage, loadingLayout, manVoice,
          manVoiceBorder, musicVoiceSeekBar, musicVoiceSeekBarValue, playBarLayout, playImage,
          playLayout, playSeekBar, ratioLayout, retryButton, titleBar, totalDuration, verticalBtn,
          videoLayout, videoVoiceSeekBar, videoVoiceSeekBarValue, voiceLayout, voiceLayout1,
          volumeUpLayout, womanVoice, womanVoiceBorder);
    }
    // Reached only through a break; getResourceName turns the int id into its full name in the
    // form package:id/entry, for example ending in id/child_voice, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception surfaces a layout mismatch when bind runs, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
