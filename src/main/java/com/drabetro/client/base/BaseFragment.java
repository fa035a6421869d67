/*
 * Base fragment that wraps its ViewBinding root in a FrameLayout and loads data lazily. onAttach
 * stores the activity, and onCreate reads the serialized "menuEntity" argument and calls initData.
 * onCreateView builds the wrapper once, then calls initView and calls loadData if visible. The
 * wrapper survives onDestroyView, while viewCreated and dataLoaded are reset. As a result, a
 * recreated view reuses the same root without calling initView again but loads data again.
 * setUserVisibleHint, driven by LazyFragmentPagerAdapter, defers loading until the fragment is
 * both created and visible.
 */
package com.drabetro.client.base;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.config.AppConfigManager;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.event.RefreshMainEvent;
import com.drabetro.client.utils.AdHelper;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public MenuEntity menuEntity;
    public VB binding;
    /**
     * Whether is fragment visible. 当前 Fragment 是否是可见的.
     */
    public boolean userVisible = true;
    /**
     * when this is false it will load immediately 如果是false就立刻加载
     */
    public boolean lazyEnabled = true;
    /**
     * when {@link #onCreateView} is called and the root view is built 当 {@link #onCreateView} 调用并创建根布局后
     */
    public boolean viewCreated = false;
    /**
     * whether data has been loaded 是否已经开始加载数据
     */
    public boolean dataLoaded = false;
    public AppCompatActivity activity;

    public boolean isLazyEnabled() {
        return lazyEnabled;
    }

    public void onFragmentHidden() {

    }

    public void onFragmentVisible() {

    }

    public abstract void loadData();

    public void onInvisible() {

    }

    @SuppressLint("RestrictedApi")
    public final void lazyLoad() {
        // dataLoaded is set before loadData runs, so loadData happens at most once per view
        // lifetime, even if it triggers another visibility change.
        if (dataLoaded)
            return;
        dataLoaded = true;
        loadData();
    }

    public void postRefreshEvent() {
        // Posts a RefreshMainEvent(false) on the default EventBus for whichever subscribers listen
        // for it.
        EventBus.getDefault().post(new RefreshMainEvent(false));
    }


    public FrameLayout rootLayout;
    /**
     * Evaluated when the fragment is constructed, before onAttach, so activity is still null at
     * this point. The flag is true when the returned value is 0.
     */
    public boolean adEnabled = AppConfigManager.getInstance().getStatusBarColor(activity) == 0;

    public abstract void initView();

    public abstract void initData();


    @Override
    @Nullable
    public View getView() {
        // Returns the wrapper rather than the framework's view, so
        // LazyFragmentPagerAdapter.isViewFromObject matches the same root the pager holds.
        return rootLayout;
    }

    public void loadAd(boolean enabled, AdHelper.AdCallInterface adCallInterface) {
        // Without menu arguments there is no id to request, so no ad call is made.
        if (menuEntity == null) return;
        AdHelper.getAd(activity, enabled, menuEntity.id, adCallInterface);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments supply the menu entry, and its id is later used for ad requests.
            menuEntity = (MenuEntity) getArguments().getSerializable("menuEntity");
        }
        // Runs before any view exists, so BaseMvpFragment's presenter is ready before initView and
        // loadData.
        initData();
    }


    public final View createBindingView() {
        try {
            Class<?> clazz = getClassType(this);
            Method inflate = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (VB) inflate.invoke(null, getLayoutInflater());
            return binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On inflation failure, an empty placeholder keeps the wrapper valid while binding stays
        // null.
        return new View(getActivity());
    }

    /**
     * 获取当前 Fragment 的 ViewBinding 类对应的 类型
     */
    private Class<?> getClassType(Object obj) {
        Type superclass = obj.getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) superclass).getActualTypeArguments();
        // Requires the direct superclass to be parameterized with the binding class first.
        // BaseMvpFragment<VB, P> satisfies this.
        return (Class<?>) types[0];
    }

    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A root built earlier is returned as is; initView runs only on the first build.
        if (rootLayout != null) {
            viewCreated = true;
            // Visibility may already be true if the adapter made this page primary before its view
            // was created.
            if (userVisible) {
                lazyLoad();
            }
            return rootLayout;
        }
        final Context context = inflater.getContext();
        rootLayout = new FrameLayout(context);
        rootLayout.addView(createBindingView(), new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        rootLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT));
        viewCreated = true;
        initView();
        if (userVisible) {
            lazyLoad();
        }
        return rootLayout;
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        // Clearing dataLoaded makes the next onCreateView load data again for the kept root.
        dataLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With lazy loading disabled, userVisible stays true, so onCreateView loads immediately
        // regardless of hints.
        if (isLazyEnabled()) {
            userVisible = isVisibleToUser;
            // Loads only once the view exists; otherwise onCreateView performs the load when it
            // sees userVisible.
            if (isVisibleToUser && viewCreated) {
                lazyLoad();
            }
        }
    }
}
