/*
 * Binds the menu activity layout's views to typed fields, so callers reach them without repeated
 * id lookups. Callers can inflate the layout through either inflate overload, which hands the new
 * root to bind. They can also pass an already inflated root straight to bind. bind resolves each
 * required child by id and throws, naming the first absent one, so a returned instance holds every
 * view.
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

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it is given to
   * LinearLayout, so the layout's top element must be one, or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvHomePage;

  @NonNull
  public final TextView tvRecommendPage;

  private ActivityMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull TitleView titleView, @NonNull TextView tvHomePage,
      @NonNull TextView tvRecommendPage) {
    this.rootView = rootView;
    this.mainRecyclerView = mainRecyclerView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvHomePage = tvHomePage;
    this.tvRecommendPage = tvRecommendPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching is done by hand below. With attachToParent true and a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so the first missing view breaks out with id still
    // naming it, and the views after it are never searched.
    missingId: {
      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = rootView.findViewById(id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvHomePage;
      TextView tvHomePage = rootView.findViewById(id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tvRecommendPage;
      TextView tvRecommendPage = rootView.findViewById(id);
      if (tvRecommendPage == null) {
        break missingId;
      }

      return new ActivityMenuBinding((LinearLayout) rootView, mainRecyclerView, recyclerView,
          titleView, tvHomePage, tvRecommendPage);
    }
    // getResourceName returns the package:type/entry form, so a missing tvHomePage gives a message
    // ending in "id/tvHomePage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
