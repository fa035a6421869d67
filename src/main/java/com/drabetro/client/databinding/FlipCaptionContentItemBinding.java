/*
 * Wraps the view tree of the flip_caption_content_item layout and holds typed references to its
 * root LinearLayout and four child views. Either inflate overload builds the tree and hands it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind resolves each child by id
 * and builds the instance through the private constructor. All fields are final, so the references
 * are fixed once the object exists.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class FlipCaptionContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout captionContentRect;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconSpace;

  @NonNull
  public final EditText userInput;

  private FlipCaptionContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout captionContentRect, @NonNull ImageView icon,
      @NonNull ImageView iconSpace, @NonNull EditText userInput) {
    this.rootView = rootView;
    this.captionContentRect = captionContentRect;
    this.icon = icon;
    this.iconSpace = iconSpace;
    this.userInput = userInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipCaptionContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipCaptionContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it;
    // attaching is left false here and done by hand below. A true flag with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.flip_caption_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipCaptionContentItemBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.captionContentRect;
      LinearLayout captionContentRect = rootView.findViewById(id);
      if (captionContentRect == null) {
        break missingId;
      }

      // This id comes from androidx.media.R rather than the app's own R class, so the layout must
      // use that library id for the lookup to find the view.
      id = androidx.media.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_space;
      ImageView iconSpace = rootView.findViewById(id);
      if (iconSpace == null) {
        break missingId;
      }

      id = R.id.user_input;
      EditText userInput = rootView.findViewById(id);
      if (userInput == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive the layout's top-level
      // LinearLayout; any other root type raises a ClassCastException.
      return new FlipCaptionContentItemBinding((LinearLayout) rootView, captionContentRect, icon,
          iconSpace, userInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
