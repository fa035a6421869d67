/*
 * Exposes the activity_copyright_storage layout through typed fields. The layout is a LinearLayout
 * root with a refresh container, a RecyclerView, a loading view, a title bar and several text and
 * layout views. The two inflate methods produce a root and pass it to bind. bind resolves seven
 * children in a fixed order and constructs the binding only if all are found; otherwise it throws
 * an exception naming the first absent id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCopyrightStorageBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, so the root itself is never reassigned after
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImproveCopyrightInfo;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvImproveCopyrightInfo;

  @NonNull
  public final TextView tvSelectSum;

  /**
   * Eight parameters: the root plus the seven children in the same order bind looks them up. Only
   * bind calls this.
   */
  private ActivityCopyrightStorageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImproveCopyrightInfo, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleView titleView, @NonNull TextView tvImproveCopyrightInfo,
      @NonNull TextView tvSelectSum) {
    this.rootView = rootView;
    this.llImproveCopyrightInfo = llImproveCopyrightInfo;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
    this.tvImproveCopyrightInfo = tvImproveCopyrightInfo;
    this.tvSelectSum = tvSelectSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyrightStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyrightStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater itself never attaches. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_copyright_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightStorageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups share one exit. Whichever finds null first breaks here with its own id, and
    // later lookups are skipped. For example, a layout lacking smartRefreshLayout is reported as
    // missing smartRefreshLayout, even if tvSelectSum is also absent.
    missingId: {
      id = R.id.llImproveCopyrightInfo;
      LinearLayout llImproveCopyrightInfo = rootView.findViewById(id);
      if (llImproveCopyrightInfo == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // findViewById searches the root and its descendants. This view may therefore sit at any
      // depth, for example around the RecyclerView, and still be found.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvImproveCopyrightInfo;
      TextView tvImproveCopyrightInfo = rootView.findViewById(id);
      if (tvImproveCopyrightInfo == null) {
        break missingId;
      }

      id = R.id.tvSelectSum;
      TextView tvSelectSum = rootView.findViewById(id);
      if (tvSelectSum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the argument order has to match the
      // constructor's parameter list.
      return new ActivityCopyrightStorageBinding((LinearLayout) rootView, llImproveCopyrightInfo,
          loadingView, recyclerView, smartRefreshLayout, titleView, tvImproveCopyrightInfo,
          tvSelectSum);
    }
    // Only reached by a break, so id always identifies the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
