/*
 * Overlay that shows one of three states over a content area: a loading image, a placeholder with
 * picture, hint and optional button, or nothing once content has loaded. Callers switch states
 * with setLoadingLayout, the setLoadViewStyle overloads and setLoadSuccessLayout, each of which
 * also updates the public isLoading flag. The Type-based overload maps a type, plus the login
 * state from AccountUtils for some types, to resource ids and hands them to the four-argument
 * overload, which updates the views. Button clicks go to an OnLoadClickListener if one is set.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.drabetro.client.databinding.LoadingViewBinding;
import com.drabetro.client.utils.AccountUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class LoadingView extends FrameLayout {
    private LoadingViewBinding viewBinding;
    /**
     * True only between setLoadingLayout and the next setLoadViewStyle or setLoadSuccessLayout
     * call.
     */
    public boolean isLoading;
    private OnLoadClickListener loadClickListener;
    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // An empty click listener makes the overlay clickable, so taps on it are consumed instead
        // of reaching views underneath.
        setOnClickListener(v -> {
        });
        setBackgroundColor(ContextCompat.getColor(context, R.color.fiveLevelsBackground));
        viewBinding = LoadingViewBinding.inflate(LayoutInflater.from(context));
        // Button clicks are dropped while no listener is set.
        viewBinding.tvBtn.setOnClickListener(v -> {
            if (loadClickListener != null) {
                loadClickListener.onLoadClick();
            }
        });
        addView(viewBinding.getRoot());
    }

    public void setBtnText(int strId) {
        viewBinding.tvBtn.setText(strId);
    }

    public void setLoadingGif() {
        viewBinding.ivLoading.setImageResource(R.mipmap.loading_animation_dark);
    }

    public void setLoadClickListener(OnLoadClickListener clickListener) {
        this.loadClickListener = clickListener;
    }

    /**
     * 按类型显示占位图、提示文字和按钮
     */
    public void setLoadViewStyle(Type type) {
        setLoadViewStyle(type, 0, 0);
    }

    /**
     * 按类型显示占位内容，提示文字和按钮文字为 0 时使用该类型的默认值
     */
    public void setLoadViewStyle(Type type, @StringRes int hintStrId, @StringRes int btnStrId) {
        isLoading = false;
        viewBinding.ivLoading.setVisibility(GONE);
        setVisibility(VISIBLE);
        viewBinding.llOccupy.setVisibility(VISIBLE);
        // These defaults cover NO_CONTENT and any type without its own case: the no-content image
        // and hint, with the button hidden.
        boolean showBtn = false;
        @DrawableRes
        int drawableId = R.mipmap.icon_no_content;
        @StringRes
        int hintId = R.string.no_content;
        @StringRes
        int btnId = R.string.login;
        switch (type) {
            //无网络
            case NO_NETWORK:
                drawableId = R.mipmap.icon_no_internet;
                hintId = R.string.no_network;
                btnId = R.string.click_to_refresh;
                showBtn = true;
                break;
            //关注相关
            case ATTENTION:
                drawableId = R.mipmap.icon_blog_default;
                // Logged-out users see a login prompt and the button, whose text stays the default
                // login string.
                if (AccountUtils.isLogin(getContext())) {
                    hintId = R.string.no_attention;
                } else {
                    showBtn = true;
                    hintId = R.string.login_to_attention_content;
                }
                // Only this type changes the overlay background, setting it to primaryBackground.
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primaryBackground));
                break;
            //内容已删除
            case CONTENT_DELETE:
                drawableId = R.mipmap.icon_content_delete_default;
                hintId = R.string.content_delete;
                break;
            //收藏相关
            case COLLECT:
                drawableId = R.mipmap.icon_collect_default;
                if (AccountUtils.isLogin(getContext())) {
                    hintId = R.string.no_collect;
                } else {
                    showBtn = true;
                    hintId = R.string.login_to_collect;
                }
                break;
            //点赞相关
            case LIKE:
                drawableId = R.mipmap.icon_like_default;
                hintId = R.string.no_like;
                break;
            //评论相关
            case COMMENT:
            case MY_COMMENT:
                drawableId = R.mipmap.icon_comment_list_default;
                hintId = R.string.no_comment_grab_the_sofa;
                // COMMENT and MY_COMMENT share this case; MY_COMMENT then overrides the image and,
                // depending on login, the hint and the button.
                if (type == Type.MY_COMMENT) {
                    drawableId = R.mipmap.icon_my_comment;
                    if (AccountUtils.isLogin(getContext())) {
                        hintId = R.string.no_comment;
                    } else {
                        hintId = R.string.login_to_comment;
                        showBtn = true;
                    }
                }
                break;
        }
        // A value of 0 means the type's default is used; for example, setLoadViewStyle(NO_NETWORK)
        // shows no_network with a click_to_refresh button.
        hintStrId = hintStrId == 0 ? hintId : hintStrId;
        btnStrId = btnStrId == 0 ? btnId : btnStrId;
        setLoadViewStyle(drawableId, hintStrId, btnStrId, showBtn);
    }

    public void setLoadViewStyle(@DrawableRes int drawableId, @StringRes int hintId, @StringRes int btnId, boolean showBtn) {
        isLoading = false;
        viewBinding.ivLoading.setVisibility(GONE);
        setVisibility(VISIBLE);
        viewBinding.llOccupy.setVisibility(VISIBLE);
        if (showBtn) {
            viewBinding.tvBtn.setVisibility(VISIBLE);
            viewBinding.tvBtn.setText(btnId);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // between styles.
            viewBinding.tvBtn.setVisibility(INVISIBLE);
        }
        viewBinding.tvHint.setText(hintId);
        viewBinding.ivOccupy.setImageResource(drawableId);
    }

    public void setLoadingLayout() {
        setVisibility(VISIBLE);
        viewBinding.ivLoading.setVisibility(VISIBLE);
        // The placeholder is hidden so only the loading image shows.
        viewBinding.llOccupy.setVisibility(GONE);
        isLoading = true;
    }

    public void setLoadSuccessLayout() {
        isLoading = false;
        setVisibility(GONE);
    }

    public interface OnLoadClickListener {
        void onLoadClick();
    }

    public enum Type {
        /**
         * 无网络
         */
        NO_NETWORK,
        /**
         * 关注相关
         */
        ATTENTION,
        /**
         * 删除
         */
        CONTENT_DELETE,
        /**
         * 收藏
         */
        COLLECT,
        /**
         * 点赞
         */
        LIKE,
        /**
         * 评论相关
         */
        COMMENT,
        /**
         * 我的评论
         */
        MY_COMMENT,
        /**
         * 默认--暂无内容
         */
        NO_CONTENT
    }
}
