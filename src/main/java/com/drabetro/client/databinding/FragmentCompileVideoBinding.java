/*
 * Binds the fragment_compile_video layout, whose RelativeLayout root contains two TextViews and a
 * LinearLayout. inflate creates the tree and calls bind, which looks each of the three up by ID.
 * bind builds the binding only when all are present, and otherwise throws NullPointerException
 * with the first missing resource name.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class FragmentCompileVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.boomRang_preview_tips; the field name drops the underscore form the ID uses.
   */
  @NonNull
  public final TextView boomRangPreviewTips;

  @NonNull
  public final TextView compileVideoFinished;

  @NonNull
  public final LinearLayout compileVideoRect;

  private FragmentCompileVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView boomRangPreviewTips, @NonNull TextView compileVideoFinished,
      @NonNull LinearLayout compileVideoRect) {
    this.rootView = rootView;
    this.boomRangPreviewTips = boomRangPreviewTips;
    this.compileVideoFinished = compileVideoFinished;
    this.compileVideoRect = compileVideoRect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root suitable layout parameters.
    // When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_compile_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompileVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set. For example, if compileVideoFinished is
    // absent, the third lookup never runs and the message names R.id.compileVideoFinished.
    missingId: {
      id = R.id.boomRang_preview_tips;
      TextView boomRangPreviewTips = rootView.findViewById(id);
      if (boomRangPreviewTips == null) {
        break missingId;
      }

      id = R.id.compileVideoFinished;
      TextView compileVideoFinished = rootView.findViewById(id);
      if (compileVideoFinished == null) {
        break missingId;
      }

      id = R.id.compileVideoRect;
      LinearLayout compileVideoRect = rootView.findViewById(id);
      if (compileVideoRect == null) {
        break missingId;
      }

      return new FragmentCompileVideoBinding((RelativeLayout) rootView, boomRangPreviewTips,
          compileVideoFinished, compileVideoRect);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
