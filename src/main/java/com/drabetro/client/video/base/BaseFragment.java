/*
 * Gives fragments a common creation path. On attach, the host activity is captured and cast to the
 * presenter type T. On view creation, the layout is inflated and the abstract hooks run. loadData
 * runs again when the fragment becomes visible after its view exists.
 */
package com.drabetro.client.video.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment<T> extends Fragment implements View.OnClickListener {

    public FragmentActivity hostActivity;

    public View rootView;

    public boolean viewCreated;
    public boolean userVisible;

    public abstract int getLayoutResId();

    public abstract void initArguments(Bundle arguments);

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void loadData();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
        // The cast is unchecked, so the host activity is expected to implement T; presenter is
        // declared at the end of the class.
        presenter = (T) hostActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        initArguments(getArguments());
        initViews();
        // Once this is true, each later visible hint calls loadData again through lazyLoad.
        viewCreated = true;
        loadData();
        initListeners();
        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if(isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Needs both a created view and visibility; a hint delivered before onCreateView does nothing,
     * and the data then loads only from onCreateView.
     */
    public void lazyLoad() {
        if(viewCreated && userVisible) {
            loadData();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // Returns null before the view is inflated; the generic return type lets callers assign
        // the result without a cast.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    public T presenter;
}
