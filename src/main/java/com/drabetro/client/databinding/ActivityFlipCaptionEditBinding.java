/*
 * Gives typed, final references to the views of the activity_flip_caption_edit layout, so callers
 * do not have to look up views by id again. Either inflate overload turns the layout into a view
 * tree and passes its root to bind. bind finds thirteen views by id under that root and hands
 * them, with the root, to the private constructor. Every one of the thirteen is required. The
 * first id that bind cannot find ends the search and raises an exception, so a returned binding
 * never has a null field. The fields are final and are set only once, in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.video.view.CustomTitleBar;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityFlipCaptionEditBinding implements ViewBinding {
  /**
   * The root is kept private and is reached through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final LinearLayout failedButtonsLayout;

  @NonNull
  public final RecyclerView flipCaptionContentList;

  @NonNull
  public final RelativeLayout loadingFailedLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RelativeLayout no;

  @NonNull
  public final RelativeLayout retryButton;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final RelativeLayout yes;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityFlipCaptionEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull RelativeLayout cancel,
      @NonNull TextView contentText, @NonNull RelativeLayout dialogLayout,
      @NonNull LinearLayout failedButtonsLayout, @NonNull RecyclerView flipCaptionContentList,
      @NonNull RelativeLayout loadingFailedLayout, @NonNull ImageView loadingImage,
      @NonNull RelativeLayout loadingLayout, @NonNull RelativeLayout no,
      @NonNull RelativeLayout retryButton, @NonNull CustomTitleBar titleBar,
      @NonNull RelativeLayout yes) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cancel = cancel;
    this.contentText = contentText;
    this.dialogLayout = dialogLayout;
    this.failedButtonsLayout = failedButtonsLayout;
    this.flipCaptionContentList = flipCaptionContentList;
    this.loadingFailedLayout = loadingFailedLayout;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.no = no;
    this.retryButton = retryButton;
    this.titleBar = titleBar;
    this.yes = yes;
  }

  /**
   * Returns the very view that was passed to bind, and every public field is that view or one of
   * its descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's own layout
   * size attributes are not applied until the root is added to a parent.
   */
  @NonNull
  public static ActivityFlipCaptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlipCaptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit the parent's type.
    // attachToParent is still false here, because with true the inflater would return the parent
    // instead of the layout root, and bind needs the root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_flip_caption_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. findViewById searches rootView and all its
   * descendants, and the result is cast to the declared type. A view of another class under the
   * same id therefore throws ClassCastException instead of returning.
   */
  @NonNull
  public static ActivityFlipCaptionEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor. id is
    // assigned just before each lookup, so it still holds the id that failed. For example, if
    // buttons_layout and cancel are found but content_text is not, id equals R.id.content_text at
    // the break, and that name is reported.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.failed_buttons_layout;
      LinearLayout failedButtonsLayout = rootView.findViewById(id);
      if (failedButtonsLayout == null) {
        break missingId;
      }

      id = R.id.flipCaptionContentList;
      RecyclerView flipCaptionContentList = rootView.findViewById(id);
      if (flipCaptionContentList == null) {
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

      id = R.id.no;
      RelativeLayout no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.retry_button;
      RelativeLayout retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yes;
      RelativeLayout yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // This cast runs only after all thirteen child lookups succeed. A root of any class other
      // than RelativeLayout throws ClassCastException here.
      return new ActivityFlipCaptionEditBinding((RelativeLayout) rootView, buttonsLayout, cancel,
          contentText, dialogLayout, failedButtonsLayout, flipCaptionContentList,
          loadingFailedLayout, loadingImage, loadingLayout, no, retryButton, titleBar, yes);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:id/entry"
    // name, so the message shows the layout id that is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
