/*
 * Hosts a TaskFragment, created with its "hideTop" argument set to true, under a title read from
 * the launching intent's "title" extra.
 */
package com.drabetro.client.ui.hottopic;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityHotTopicBinding;
import com.drabetro.client.ui.topic.topiclist.TaskFragment;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 描述 : 热点专题
 */
public class HotTopicActivity extends BaseActivity<ActivityHotTopicBinding> {


    public String title;

    @Override
    public void initViews() {
        // title is null here unless initPresenter has already read the extra, and also when the
        // intent carries no "title" extra.
        binding.titleView.setTitle(title);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment= new TaskFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("hideTop",true);
        fragment.setArguments(bundle);
        transaction.replace(R.id.flHotTopicContainer,fragment);
        // Commits at once rather than posting, so the fragment is attached when initViews returns;
        // state loss is allowed if the activity has already saved its state.
        transaction.commitNowAllowingStateLoss();
    }




    @Override
    public void initPresenter() {
        if (getIntent()!=null){
            title=getIntent().getStringExtra("title");
        }
    }
}
