/*
 * Binds the activity_capture layout: a RelativeLayout root holding twenty-two child views found by
 * ID, among them an NvsLiveWindow and a RoundImageView. inflate creates the tree and passes its
 * root to bind, which performs the lookups in the order of the constructor parameters and stops at
 * the first absent view. One field, mainLayout, is not found by ID: bind takes the root itself for
 * it. As a result, getRoot() and mainLayout refer to the same object, and the constructor receives
 * that object twice.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.RoundImageView;
import com.meicam.sdk.NvsLiveWindow;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView beautyButton;

  @NonNull
  public final LinearLayout beautyLayout;

  @NonNull
  public final RelativeLayout captureBottomRl;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final LinearLayout flashLayout;

  @NonNull
  public final LinearLayout functionButtonLayout;

  @NonNull
  public final ImageView imageAutoFocusRect;

  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final RoundImageView localButton;

  @NonNull
  public final LinearLayout localLayout;

  /**
   * The same object as rootView, since bind fills it by casting the root rather than searching for
   * it; a change made through either reference is seen through the other.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final ImageView startRecordingImage;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView stickerText;

  @NonNull
  public final LinearLayout stickerTitle;

  @NonNull
  public final ImageView switchFacingButton;

  @NonNull
  public final LinearLayout switchFacingLayout;

  /**
   * Stores twenty-four references with no checks of its own; rootView and mainLayout arrive as the
   * same RelativeLayout.
   */
  private ActivityCaptureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView beautyButton,
      @NonNull LinearLayout beautyLayout, @NonNull RelativeLayout captureBottomRl,
      @NonNull ImageButton closeButton, @NonNull ImageView delete,
      @NonNull LinearLayout deleteLayout, @NonNull ImageView flashButton,
      @NonNull LinearLayout flashLayout, @NonNull LinearLayout functionButtonLayout,
      @NonNull ImageView imageAutoFocusRect, @NonNull NvsLiveWindow liveWindow,
      @NonNull RoundImageView localButton, @NonNull LinearLayout localLayout,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView next, @NonNull TextView recordTime,
      @NonNull RelativeLayout startLayout, @NonNull ImageView startRecordingImage,
      @NonNull TextView startText, @NonNull TextView stickerText, @NonNull LinearLayout stickerTitle,
      @NonNull ImageView switchFacingButton, @NonNull LinearLayout switchFacingLayout) {
    this.rootView = rootView;
    this.beautyButton = beautyButton;
    this.beautyLayout = beautyLayout;
    this.captureBottomRl = captureBottomRl;
    this.closeButton = closeButton;
    this.delete = delete;
    this.deleteLayout = deleteLayout;
    this.flashButton = flashButton;
    this.flashLayout = flashLayout;
    this.functionButtonLayout = functionButtonLayout;
    this.imageAutoFocusRect = imageAutoFocusRect;
    this.liveWindow = liveWindow;
    this.localButton = localButton;
    this.localLayout = localLayout;
    this.mainLayout = mainLayout;
    this.next = next;
    this.recordTime = recordTime;
    this.startLayout = startLayout;
    this.startRecordingImage = startRecordingImage;
    this.startText = startText;
    this.stickerText = stickerText;
    this.stickerTitle = stickerTitle;
    this.switchFacingButton = switchFacingButton;
    this.switchFacingLayout = switchFacingLayout;
  }

  /**
   * The covariant return type exposes the root as a RelativeLayout, the same object as mainLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes from the XML produce no layout params and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it returns the layout root rather than the parent;
   * parent, when non-null, still supplies the layout params. Attaching happens only afterwards
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to its declared type at the assignment, so a view that has the
   * right ID but a different class throws ClassCastException rather than the missing-view
   * exception. IDs mix styles, for example R.id.capture_bottom_rl is stored in captureBottomRl
   * while R.id.closeButton keeps its name.
   */
  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, skipping the return; id then still holds the
    // ID that was not found.
    missingId: {
      id = R.id.beautyButton;
      ImageView beautyButton = rootView.findViewById(id);
      if (beautyButton == null) {
        break missingId;
      }

      id = R.id.beautyLayout;
      LinearLayout beautyLayout = rootView.findViewById(id);
      if (beautyLayout == null) {
        break missingId;
      }

      id = R.id.capture_bottom_rl;
      RelativeLayout captureBottomRl = rootView.findViewById(id);
      if (captureBottomRl == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.flashButton;
      ImageView flashButton = rootView.findViewById(id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flashLayout;
      LinearLayout flashLayout = rootView.findViewById(id);
      if (flashLayout == null) {
        break missingId;
      }

      id = R.id.functionButtonLayout;
      LinearLayout functionButtonLayout = rootView.findViewById(id);
      if (functionButtonLayout == null) {
        break missingId;
      }

      id = R.id.imageAutoFocusRect;
      ImageView imageAutoFocusRect = rootView.findViewById(id);
      if (imageAutoFocusRect == null) {
        break missingId;
      }

      id = R.id.liveWindow;
      NvsLiveWindow liveWindow = rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.localButton;
      RoundImageView localButton = rootView.findViewById(id);
      if (localButton == null) {
        break missingId;
      }

      id = R.id.localLayout;
      LinearLayout localLayout = rootView.findViewById(id);
      if (localLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast and reused, and id is left unchanged. If the
      // root is not a RelativeLayout, this cast throws ClassCastException before next and the
      // remaining views are searched.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // Lookups resume with the view after mainLayout; from here id is updated again, so a failure
      // still names the right view.
      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recordTime;
      TextView recordTime = rootView.findViewById(id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.startLayout;
      RelativeLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.startRecordingImage;
      ImageView startRecordingImage = rootView.findViewById(id);
      if (startRecordingImage == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.sticker_text;
      TextView stickerText = rootView.findViewById(id);
      if (stickerText == null) {
        break missingId;
      }

      id = R.id.sticker_title;
      LinearLayout stickerTitle = rootView.findViewById(id);
      if (stickerTitle == null) {
        break missingId;
      }

      id = R.id.switchFacingButton;
      ImageView switchFacingButton = rootView.findViewById(id);
      if (switchFacingButton == null) {
        break missingId;
      }

      id = R.id.switchFacingLayout;
      LinearLayout switchFacingLayout = rootView.findViewById(id);
      if (switchFacingLayout == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument; it is the same object already passed
      // as mainLayout.
      return new ActivityCaptureBinding((RelativeLayout) rootView, beautyButton, beautyLayout,
          captureBottomRl, closeButton, delete, deleteLayout, flashButton, flashLayout,
          functionButtonLayout, imageAutoFocusRect, liveWindow, localButton, localLayout, mainLayout,
          next, recordTime, startLayout, startRecordingImage, startText, stickerText, stickerTitle,
          switchFacingButton, switchFacingLayout);
    }
    // Only a break reaches here; a missing recordTime, for example, yields a message ending in
    // "id/recordTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
