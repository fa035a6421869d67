/*
 * Holds the edit title bar layout's RelativeLayout root with two RelativeLayout areas, a close
 * ImageView and a centred TextView, all kept in final fields. inflate creates the tree and passes
 * it to bind. bind finds each child by id in a fixed order and constructs the instance only when
 * all four exist, so the public fields are never null on a built object.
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

import com.pdmi.studio.newmedia.people.video.R;

public final class EditTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout forwardLayout;

  @NonNull
  public final TextView textCenter;

  private EditTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backLayout,
      @NonNull ImageView close, @NonNull RelativeLayout forwardLayout,
      @NonNull TextView textCenter) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.close = close;
    this.forwardLayout = forwardLayout;
    this.textCenter = textCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the XML root's layout params are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the layout root, which bind expects. Attaching is a
    // separate step, and it throws a NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.edit_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTitlebarBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run backLayout, close, forwardLayout, text_center. If close is absent, id stays at
      // R.id.close and the error names it, and forwardLayout is never searched.
      id = R.id.backLayout;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.forwardLayout;
      RelativeLayout forwardLayout = rootView.findViewById(id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.text_center;
      TextView textCenter = rootView.findViewById(id);
      if (textCenter == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException.
      return new EditTitlebarBinding((RelativeLayout) rootView, backLayout, close, forwardLayout,
          textCenter);
    }
    // The integer id from the failed check becomes its package:type/entry resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
