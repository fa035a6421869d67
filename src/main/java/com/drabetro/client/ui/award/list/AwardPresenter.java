/*
 * Requests one page of awards through CreationRewardApi and hands the parsed list to the attached
 * AwardListView. It hands over null instead on a non-zero code or any exception while parsing.
 */
package com.drabetro.client.ui.award.list;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.CreationRewardApi;
import app.base.LoadingView2;
import app.award.list.AwardListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.AwardListEntity;

/**
 * 奖励页面 presenter
 */
public class AwardPresenter implements IBasePresenter {
    public Context context;
    public CreationRewardApi api;
    public AwardListView view;

    public AwardPresenter(Context context) {
        this.context = context;
        api = CreationRewardApi.getInstance(context);
    }

    @Override
    public void attachView(LoadingView2 view) {
        setView((AwardListView) view);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    public void setView(AwardListView view) {
        this.view = view;
    }

    /**
     * 加载奖励列表
     *
     * @param page     页
     * @param pageSize size
     */
    public void loadList(int page, int pageSize) {
        // Page and size are passed through unchanged; the list screen owns the page counter.
        api.getRewards(page, pageSize, this::handleListResult);
    }

    private void handleListResult(String result) {
        // Replies that arrive after detachView are dropped.
        if (view == null) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject dataJSO = jsonObject.getJSONObject("data");

                AwardListEntity awardList = AwardListEntity.createAwardListEntityFromJson(dataJSO);
                view.showAwardList(awardList);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Non-zero codes and parse exceptions both report null. The list shows that as no content
        // only on page 1, and otherwise just ends the refresh.
        view.showAwardList(null);
    }
}
