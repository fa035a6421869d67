/*
 * Binds the nv_activity_selectmedia layout, a LinearLayout root holding a title bar, a TabLayout,
 * a ViewPager and three clickable views. Both inflate overloads pass the inflated root to bind.
 * bind resolves seven ids in order and builds an instance only if all are found; otherwise it
 * throws NullPointerException naming the first one missing.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pdmi.studio.newmedia.people.video.R;

public final class NvActivitySelectmediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button here, so a close_btn of any other class makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView imageNextBtn;

  /**
   * The Material components TabLayout; bind requires the view with this id to be that class or a
   * subclass.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView videoNextBtn;

  @NonNull
  public final ViewPager viewPager;

  private NvActivitySelectmediaBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn,
      @NonNull TextView imageNextBtn, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
      @NonNull TextView videoNextBtn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imageNextBtn = imageNextBtn;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.videoNextBtn = videoNextBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvActivitySelectmediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvActivitySelectmediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout root. The parent, if any, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.nv_activity_selectmedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvActivitySelectmediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order close_btn, image_next_btn, tabLayout, title_layout, title_text,
      // video_next_btn, viewPager. For example, with only viewPager absent, six checks pass and id
      // is R.id.viewPager when the block is left.
      id = R.id.close_btn;
      Button closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.image_next_btn;
      TextView imageNextBtn = rootView.findViewById(id);
      if (imageNextBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_next_btn;
      TextView videoNextBtn = rootView.findViewById(id);
      if (videoNextBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Uses the androidx ViewPager class; a view of another pager class under this id fails with
      // ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new NvActivitySelectmediaBinding((LinearLayout) rootView, closeBtn, imageNextBtn,
          tabLayout, titleLayout, titleText, videoNextBtn, viewPager);
    }
    // Turns the failed id into its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
