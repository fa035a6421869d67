/*
 * Gives typed access to the views of the activity_video_detail layout, so callers do not have to
 * look each one up themselves. A caller either calls inflate, which inflates the layout and passes
 * the new root to bind, or calls bind on a view it already has. bind searches under the root for
 * each required id in a fixed order and stops at the first one it cannot find, throwing an
 * exception with that id's resource name. Only when all 32 lookups succeed does it call the
 * private constructor. The result holds final references to those views and returns the root
 * through getRoot.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.post.view.VideoAdView;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as a FrameLayout; bind casts the view it was given
   * to this type, so the layout's outer view has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and loadingView are both LoadingView instances, each found by its own id, so they
   * are two separate views in the layout and not aliases of one another.
   */
  @NonNull
  public final LoadingView commentLoading;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llPoster;

  @NonNull
  public final LinearLayout llResponsibleEditor;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Only the reference to the VideoView is stored here; this class does not set up the player,
   * start it or release it.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlHotRecommend;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvHotRecommend;

  /**
   * Its id comes from the R class of the ucrop library, not from the app's R. findViewById matches
   * only if the view in the layout carries that same integer id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvHotRecommend;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final VideoAdView videoAdView;

  /**
   * bind is the only caller, and it calls this only after every lookup has returned a non-null
   * view. Every field is therefore non-null and fixed for the life of the object. The constructor
   * itself does no checks; it only stores the references it is given.
   */
  private ActivityVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull LoadingView commentLoading,
      @NonNull ImageView ivCollectIcon, @NonNull ImageView ivLikeIcon,
      @NonNull ImageView ivShareIcon, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llPoster,
      @NonNull LinearLayout llResponsibleEditor, @NonNull LinearLayout llShare,
      @NonNull LoadingView loadingView, @NonNull VideoView player,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlHotRecommend,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView rvHotRecommend,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvBack, @NonNull TextView tvCollect, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentIcon, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvEditor, @NonNull TextView tvHotRecommend,
      @NonNull TextView tvOriginal, @NonNull TextView tvSendComment, @NonNull TextView tvSource,
      @NonNull TextView tvTitle, @NonNull TextView tvZan, @NonNull VideoAdView videoAdView) {
    this.rootView = rootView;
    this.commentLoading = commentLoading;
    this.ivCollectIcon = ivCollectIcon;
    this.ivLikeIcon = ivLikeIcon;
    this.ivShareIcon = ivShareIcon;
    this.llCollect = llCollect;
    this.llLike = llLike;
    this.llPoster = llPoster;
    this.llResponsibleEditor = llResponsibleEditor;
    this.llShare = llShare;
    this.loadingView = loadingView;
    this.player = player;
    this.rlComment = rlComment;
    this.rlHotRecommend = rlHotRecommend;
    this.rvComment = rvComment;
    this.rvHotRecommend = rvHotRecommend;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBack = tvBack;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentIcon = tvCommentIcon;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvEditor = tvEditor;
    this.tvHotRecommend = tvHotRecommend;
    this.tvOriginal = tvOriginal;
    this.tvSendComment = tvSendComment;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
    this.videoAdView = videoAdView;
  }

  /**
   * Returns the same view that was passed to bind, so a caller can place the whole layout, for
   * example as an activity's content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. The parent, when given, is used only
    // to build the root's layout params, and attaching is done below. This way inflate returns the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are looked up on the root that was just inflated, whether or not it has been
    // attached.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required view and returns a binding that holds
   * them all. It fails with a NullPointerException at the first view it cannot find, and with a
   * ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it. Reaching the end
    // of the block means every view was found, and the block returns there.
    missingId: {
      // id is set before each lookup so that, if a break happens, it still holds the id that
      // failed. For example, if ivLikeIcon is missing, id keeps R.id.ivLikeIcon and the lookups
      // after it never run.
      id = R.id.commentLoading;
      LoadingView commentLoading = rootView.findViewById(id);
      if (commentLoading == null) {
        break missingId;
      }

      id = R.id.ivCollectIcon;
      ImageView ivCollectIcon = rootView.findViewById(id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.ivLikeIcon;
      ImageView ivLikeIcon = rootView.findViewById(id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.ivShareIcon;
      ImageView ivShareIcon = rootView.findViewById(id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llPoster;
      LinearLayout llPoster = rootView.findViewById(id);
      if (llPoster == null) {
        break missingId;
      }

      id = R.id.llResponsibleEditor;
      LinearLayout llResponsibleEditor = rootView.findViewById(id);
      if (llResponsibleEditor == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rlComment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rlHotRecommend;
      RelativeLayout rlHotRecommend = rootView.findViewById(id);
      if (rlHotRecommend == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvHotRecommend;
      RecyclerView rvHotRecommend = rootView.findViewById(id);
      if (rvHotRecommend == null) {
        break missingId;
      }

      // Same lookup as the others. Only the source of the id constant differs.
      id = com.yalantis.ucrop.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCommentIcon;
      TextView tvCommentIcon = rootView.findViewById(id);
      if (tvCommentIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEditor;
      TextView tvEditor = rootView.findViewById(id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tvHotRecommend;
      TextView tvHotRecommend = rootView.findViewById(id);
      if (tvHotRecommend == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.videoAdView;
      VideoAdView videoAdView = rootView.findViewById(id);
      if (videoAdView == null) {
        break missingId;
      }

      // This runs only after all 32 checks have passed. The cast relies on the layout's outer view
      // being a FrameLayout.
      return new ActivityVideoDetailBinding((FrameLayout) rootView, commentLoading, ivCollectIcon,
          ivLikeIcon, ivShareIcon, llCollect, llLike, llPoster, llResponsibleEditor, llShare,
          loadingView, player, rlComment, rlHotRecommend, rvComment, rvHotRecommend, scrollView,
          smartRefreshLayout, tvBack, tvCollect, tvComment, tvCommentCount, tvCommentIcon, tvDate,
          tvDesc, tvEditor, tvHotRecommend, tvOriginal, tvSendComment, tvSource, tvTitle, tvZan,
          videoAdView);
    }
    // Converts the failing integer id into its full resource name, in the usual package:id/entry
    // form, so the message names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Views later in the order are not checked once one
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
