/*
 * Loads categorised content pages, toggles a follow state and runs one-click login, passing each
 * asynchronous JSON reply to the attached MenuNewsView. Every reply handler first checks that a
 * view is still attached; because detachView clears the view, replies that arrive after detach are
 * dropped. Replies are parsed with fastjson, and a "code" of 0 counts as success. The login path
 * is a chain: login gets a token, fetchUserInfo exchanges it, and onUserInfoLoaded stores the
 * user. attachView must run before toggleFollow, because toggleFollow calls the view without a
 * null check.
 */
package com.drabetro.client.ui.blog.select;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.AccountApi;
import app.api.captcha.ContentApi;
import app.api.captcha.MediaPlatformApi;
import app.model.SwitchConfig;
import app.manager.LoginHelper;
import app.menu.news.MenuNewsView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.AccountUtils;

import org.greenrobot.eventbus.EventBus;

public class BlogSelectPresenter implements BlogSelectContract$IBlogSelectPresenter {
    public Context context;
    public ContentApi blogRepository;
    public MenuNewsView view;

    public BlogSelectPresenter(Context context){
        this.context = context;
        blogRepository = ContentApi.getInstance(context);
    }

    /**
     * Maps an operation reply to showPage. Code 0 gives success with no message. Code 20029 gives
     * success with the server message. Any other code, or a parse failure, gives failure. The
     * message is read before the code, so a failure can still carry it; if parsing itself fails,
     * the message stays null.
     */
    private void onOperationResult(int type, String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        String message = null;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            message = jsonObject.getString("message");
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                view.showPage(type, true, null);
                return;
            } else if (20029 == code) {
                view.showPage(type, true, message);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showPage(type, false, message);
    }

    @Override
    public void loadBlogs(String firstCategory,String secondCategory, String biz, int page, int pageSize) {
        // No loading state is shown here, yet onMenuNewsLoaded still calls hideLoading on the
        // view.
        blogRepository.getContentsByCatalog(firstCategory,secondCategory, biz, page, pageSize, (result) -> {
                onMenuNewsLoaded(result);
            });
    }

    @Override
    public void toggleFollow( int follow,String contentId) {
        view.showLoading();
        // The follow value is sent in the request and is also passed back to showPage as the type,
        // so the view can tell which action the result belongs to.
        MediaPlatformApi.getInstance(context).follow(follow, contentId, (result) -> {
            onOperationResult(follow, result);
        });
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        this.view = null;
    }

    @Override
    public void attachView(MenuNewsView view) {
        this.view = view;
    }

    @Override
    public void login() {
        // The token goes straight to fetchUserInfo, which does nothing if the view has been
        // detached by then.
        LoginHelper.oneClickLogin(context, token -> {
            fetchUserInfo(token);
        });
    }

    private void fetchUserInfo(String token) {
        if (view == null) {
            return;
        }
        view.showLoading();
        AccountApi.getInstance(context).loginByToken(token, result -> {
            onUserInfoLoaded(result);
        });
    }

    /**
     * On code 0 the user is saved and a SwitchConfig(true) is posted on the default EventBus for
     * other screens. Any other code, or a parse error, is ignored without feedback apart from
     * hiding the loading state.
     */
    private void onUserInfoLoaded(String json) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject object = jsonObject.getJSONObject("data");
                UserInfo userInfo = UserInfo.userFromJSON(object);
                AccountUtils.saveUserInfo(context,userInfo);
                EventBus.getDefault().post(new SwitchConfig(true));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Passes null to showMenuNews when the code is not 0 or parsing fails, so the view has one
     * path for "no data".
     */
    private void onMenuNewsLoaded(String json){
        if (view == null){
            return;
        }
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            int code = jsonObject.getIntValue("code");
            if(code == 0){
                JSONObject object = jsonObject.getJSONObject("data");
                MenuNewsEntity menuNewsEntity = MenuNewsEntity.createMenuNewsEntityFromJson(object);
                view.showMenuNews(menuNewsEntity);
                return;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        view.showMenuNews(null);
    }
}
