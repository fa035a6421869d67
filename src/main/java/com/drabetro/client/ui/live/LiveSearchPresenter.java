/*
 * Runs live-channel searches through SearchApi and hands the results to an attached LiveListView.
 * search passes a callback to the API. When the JSON string arrives, the callback stops the view's
 * loading indicators, parses the string into a LiveListEntity and shows its data list. A parse
 * failure is logged and reported to the view as a null list. attachView and detachView set and
 * clear the single view reference that the callback checks first.
 */
package com.drabetro.client.ui.live;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.SearchApi;
import app.live.view.LiveListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.LiveListEntity;
import com.drabetro.common.LogUtil;

public class LiveSearchPresenter implements LiveSearchContract$ILiveSearchPresenter {

    public final static String TAG = "LiveSearchPresenter";
    public Context context;
    public LiveListView view;
    public SearchApi api;

    public LiveSearchPresenter(Context context) {
        this.context = context;
        api = SearchApi.getInstance(context);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void attachView(LiveListView view) {
        this.view = view;
    }

    @Override
    public void search(int page, String keyword) {
        api.searchChannels(page, keyword, this::handleSearchResponse);
    }

    private void handleSearchResponse(String jsonStr) {
        // A response that arrives after detachView is dropped, so a destroyed view is never
        // touched.
        if (view == null) return;

        view.hideLoading();

        try {
            JSONObject jsonObject = JSON.parseObject(jsonStr);// 字符串->JSONObject
            LiveListEntity entity = LiveListEntity.createLiveListEntityFromJson(jsonObject);
            view.showLiveList(entity.data);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            // Passing null rather than an empty list lets the view tell a failure apart from an
            // empty result; SearchLiveFragment marks "no more data" only for a non-null empty
            // list.
            view.showLiveList(null);
        }
    }
}
