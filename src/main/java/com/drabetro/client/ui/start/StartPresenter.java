/*
 * Turns the start screen's requests into ContentApi and AccountApi calls and reports each reply
 * through one InterestView method. Every JSON handler parses with fastjson, treats a "code" of 0
 * as success and builds the matching entity from "data"; a bad code, malformed JSON or a thrown
 * exception all end in a null or failure report, so the view's error path handles them. The view
 * field is set by attachView and cleared by detachView, and a reply arriving while it is null is
 * dropped.
 */
package com.drabetro.client.ui.start;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.config.AppConfigManager;
import app.api.captcha.AccountApi;
import app.api.captcha.ContentApi;
import app.interest.InterestPresenter;
import app.interest.InterestView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.AgreementEntity;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.data.model.LabelEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.StartAdEntity;

import java.util.List;

public class StartPresenter implements InterestPresenter {
    public Context context;
    public InterestView view;
    public ContentApi dataManager;

    public StartPresenter(Context context) {
        this.context = context;
        // The content API is obtained once here and used for every request except authentication.
        dataManager = ContentApi.getInstance(context);
    }

    @Override
    public void attachView(InterestView view) {
        this.view = view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void saveInterests(List<InterestEntity> interests, List<InterestEntity> introduces) {
        // The reply is ignored; the view gets no confirmation of the save.
        dataManager.updateInterests(interests, introduces, response -> {
        });
    }

    /**
     * 请求用户协议
     */
    @Override
    public void loadInterests() {
        dataManager.getPersonInfo(new ContentApi.ResultCallback() {
            @Override
            public void onResult(String response) {
                // Guards replies that come back after detachView.
                if (view == null) {
                    return;
                }
                try {
                    JSONObject result = JSON.parseObject(response);
                    int code = result.getIntValue("code");
                    if (code == 0) {
                        view.showAgreement(AgreementEntity.createAgreementEntityFromJson(result.getJSONObject("data")));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached for a non-zero code or a parse error; the view shows the failure dialog
                // for null.
                view.showAgreement(null);
            }
        });
    }
    /**
     *  请求认证接口
     */
    @Override
    public void commitSelection() {
        AccountApi.getInstance(context).authenticate(this::onAuthChecked);
    }

    @Override
    public void loadRecommend() {
        dataManager.getGroups(this::onMenuResponse);
    }

    @Override
    public void skipSelection() {
        dataManager.getLabels(this::onLabelResponse);
    }

    @Override
    public void toggleInterest(int width, int height) {
        dataManager.getAds(width, height, this::onStartAdResponse);
    }
    /**
     * 请求认证接口返回后的操作
     */
    private void onAuthChecked(final String authData) {
        if (view == null) {
            return;
        }
        // A null or empty auth response becomes false, which the view treats as failure.
        view.setLoadingState(!TextUtils.isEmpty(authData));
    }

    private void onMenuResponse(String response) {
        if (view == null) {
            return;
        }
        try {
            JSONObject result = JSON.parseObject(response);
            int code = result.getIntValue("code");
            if (code == 0) {
                MenuListEntity menuList = MenuListEntity.createMenuListEntityFromJson(result.getJSONObject("data"));
                if (menuList != null) {
                    // Menus and app info are stored before the view is told, so its
                    // AppConfigManager check can find them.
                    AppConfigManager.getInstance().filterAndSaveMenus(context, menuList.groups);
                    AppConfigManager.getInstance().saveAppInfo(context, menuList.appInfo);
                }
                view.showMenus(true, menuList);
                return;
            } else if (402 == code) {
                // 402 is passed on as a bare entity carrying only the code, letting the view clear
                // the login and re-authenticate.
                MenuListEntity menuList = new MenuListEntity();
                menuList.code = 402;
                view.showMenus(true, menuList);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other code or exception reports false with no entity.
        view.showMenus(false, null);
    }

    private void onLabelResponse(String response) {
        if (view == null) {
            return;
        }
        try {
            JSONObject result = JSON.parseObject(response);
            int code = result.getIntValue("code");
            if (code == 0) {
                view.showLabel(LabelEntity.createLabelEntityFromJson(result.getJSONObject("data")));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null makes the view leave without the interest picker.
        view.showLabel(null);
    }

    private void onStartAdResponse(String response) {
        if (view == null) {
            return;
        }
        try {
            JSONObject result = JSON.parseObject(response);
            int code = result.getIntValue("code");
            if (code == 0) {
                view.showStartAd(StartAdEntity.createStartAdEntityFromJson(result.getJSONObject("data")));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null makes the view skip the ad and continue.
        view.showStartAd(null);
    }

}
