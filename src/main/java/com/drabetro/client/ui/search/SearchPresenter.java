/*
 * Backs the search fragments by passing hot-word, search, login and follow requests to SearchApi
 * and AccountApi, then turning each string reply into calls on the attached SearchView. Each reply
 * is JSON whose "code" must be 0 for success. Any other code, or a parse error, becomes a null
 * result or a failed follow. attachView sets view and detachView clears it, and each callback
 * checks it first, so replies that arrive after detach are dropped.
 */
package com.drabetro.client.ui.search;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.AccountApi;
import app.api.captcha.SearchApi;
import app.model.SwitchConfig;
import app.manager.LoginHelper;
import app.client.core.ui.search.SearchView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SearchPresenter implements SearchContract$ISearchPresenter {
    public Context context;
    public SearchApi repository;
    public SearchView view;

    public SearchPresenter(Context context) {
        this.context = context;
        repository = SearchApi.getInstance(context);
    }


    @Override
    public void loadHotWords() {
        repository.getHotWords(this::onHotWordsResult);
    }

    /**
     * On code 0 it passes data.words on as a list of strings. Any other code, or a reply missing
     * those fields, passes null instead.
     */
    private void onHotWordsResult(String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray wordsJson = data.getJSONArray("words");
                List<String> words = wordsJson.toJavaList(String.class);
                view.showHotWords(words);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showHotWords(null);
    }

    @Override
    public void search(boolean isMp, int page, int pageSize, String categoryKey, String keyword) {
        repository.search(isMp, page, pageSize, categoryKey, keyword, this::onSearchResult);
    }

    /**
     * hideLoading runs before parsing, so the fragment's refresh and load-more spinners stop
     * whatever the answer is. A parse error also shows the raw reply as a toast. Both error paths
     * then call showSearchResult(null), which the fragments treat as an empty page.
     */
    private void onSearchResult(String result) {
        try {
            if (view == null) {
                return;
            }
            view.hideLoading();
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                SearchEntity entity = SearchEntity.createSearchEntityFromJson(data);
                view.showSearchResult(entity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtils.show(context, result);
        }
        view.showSearchResult(null);
    }

    @Override
    public void login() {
        // The one-click login hands its token to doLogin, and the action that asked for the login
        // is not repeated.
        LoginHelper.oneClickLogin(context, this::doLogin);
    }

    private void doLogin(String mpToken) {
        if (view == null) {
            return;
        }
        view.showLoading();
        AccountApi.getInstance(context).loginByToken(mpToken, this::onLoginResult);
    }

    /**
     * On success it stores the user, gives the user's token to CloudBlobRequest and posts
     * SwitchConfig(true) on EventBus. A failure only ends the loading state.
     */
    private void onLoginResult(String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                UserInfo userInfo = UserInfo.userFromJSON(data);
                AccountUtils.saveUserInfo(context, userInfo);
                CloudBlobRequest.getInstance().setToken(userInfo.token);
                EventBus.getDefault().post(new SwitchConfig(true));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The lambda keeps action and hands it back with the outcome, so the view knows whether a
     * follow or an unfollow request succeeded.
     */
    @Override
    public void toggleFollow(int action, String mpId) {
        view.showLoading();
        repository.followMp(action, mpId, (result) -> {
            onFollowResult(action, result);
        });
    }

    private void onFollowResult(int action, String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                view.updateFollowState(action, true);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.updateFollowState(action, false);
    }

    /**
     * Stores the view that every callback reports to. detachView clears it on ON_DESTROY through
     * the interface's lifecycle annotation.
     */
    @Override
    public void attachView(SearchView view) {
        this.view = view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }


}
