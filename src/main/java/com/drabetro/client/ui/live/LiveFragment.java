/*
 * Holds the live screen's view binding; all three lifecycle hooks are empty, so it adds no
 * behaviour beyond its base fragment.
 */
package com.drabetro.client.ui.live;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.databinding.FragmentLiveBinding;

//直播界面
public class LiveFragment extends BaseFragment<FragmentLiveBinding> {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }


    @Override
    public void loadData() {

    }

}
