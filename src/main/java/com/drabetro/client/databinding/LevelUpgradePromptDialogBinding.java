/*
 * Binds the level_upgrade_prompt_dialog layout, exposing its LinearLayout root plus two image
 * views and two text views. inflate creates the root and hands it to bind, which finds each child
 * by id in turn and throws with the name of the first missing one.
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

import com.pdmi.studio.newmedia.people.video.R;

public final class LevelUpgradePromptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLevelBgAnimation;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelPrompt;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private LevelUpgradePromptDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLevelBgAnimation, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelPrompt) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLevelBgAnimation = ivLevelBgAnimation;
    this.tvLevel = tvLevel;
    this.tvLevelPrompt = tvLevelPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelUpgradePromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelUpgradePromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; with attachToParent true it must be
    // non-null for addView to succeed.
    View root = inflater.inflate(R.layout.level_upgrade_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelUpgradePromptDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Only the first absent view is reported: if both ivClose and tvLevelPrompt are missing, the
    // break after the ivClose lookup fires and the later lookups never run.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLevelBgAnimation;
      ImageView ivLevelBgAnimation = rootView.findViewById(id);
      if (ivLevelBgAnimation == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelPrompt;
      TextView tvLevelPrompt = rootView.findViewById(id);
      if (tvLevelPrompt == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LevelUpgradePromptDialogBinding((LinearLayout) rootView, ivClose,
          ivLevelBgAnimation, tvLevel, tvLevelPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
