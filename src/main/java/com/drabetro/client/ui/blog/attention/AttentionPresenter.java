/*
 * Carries out the blog screen's requests through the platform and account API singletons and turns
 * their JSON string replies into view calls. Each handler parses with fastjson, treats code 0 as
 * success and reads from the data object; replies arriving after detachView has nulled the view
 * are dropped. Login is a chain: one-click login supplies a token, loginByToken exchanges it, and
 * success saves the user, posts SwitchConfig(true) so the fragment reloads, and hands the token to
 * CloudBlobRequest.
 */
package com.drabetro.client.ui.blog.attention;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.AccountApi;
import app.api.captcha.MediaPlatformApi;
import app.manager.LoginHelper;
import app.model.SwitchConfig;
import app.blog.list.BlogListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogSortEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AttentionPresenter implements AttentionContract$IAttentionPresenter<BlogListView> {
    public BlogListView view;
    public MediaPlatformApi blogApi;
    public AccountApi userService;
    public Context context;
    public AttentionPresenter(Context context){
        this.context = context;
        blogApi = MediaPlatformApi.getInstance(context);
        userService = AccountApi.getInstance(context);
    }

    @Override
    public void loadSortList(int page, int pageSize) {
        blogApi.getCatalogs(page, pageSize, string -> handleSortList(string));
    }


    @Override
    public void loadBlogList(int type, String catalogId, int page, int pageSize) {
        blogApi.getMediaList(type, catalogId, page, pageSize, string -> handleBlogList(string));
    }

    @Override
    public void toggleFollow(int type, String blogId) {
        // The progress dialog stays up until handleFollowResult hides it.
        view.showLoading();
        blogApi.follow(type, blogId, string -> handleFollowResult(type, string));
    }

    @Override
    public void attachView(BlogListView view) {
        this.view = view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    /**
     * data.follow_mps becomes the rows and data.count the total used for no-more-data; a non-zero
     * code or any parse error ends in showBlogs(null, 0).
     */
    private void handleBlogList(String result) {
        if(view == null) return;
        try {
            JSONObject object = JSON.parseObject(result);
            if(object.getIntValue("code") == 0) {
                object = object.getJSONObject("data");
                JSONArray jsonArray = object.getJSONArray("follow_mps");
                int count = object.getIntValue("count");
                List<BlogEntity> sortEntities = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    BlogEntity info = BlogEntity.createBlogInfoFromJson(jsonArray.getJSONObject(i));
                    sortEntities.add(info);
                }
                view.showBlogs(sortEntities, count);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showBlogs(null, 0);
    }

    /**
     * Only success reaches the view; on failure the fragment keeps its current category list.
     */
    private void handleSortList(String result) {
        if(view == null) return;
        try {
            JSONObject object = JSON.parseObject(result);
            if(object.getIntValue("code") == 0) {
                object = object.getJSONObject("data");
                JSONArray jsonArray = object.getJSONArray("catalogs");
                List<BlogSortEntity> sortEntities = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    BlogSortEntity info = BlogSortEntity.createBlogSortFromJson(jsonArray.getJSONObject(i));
                    sortEntities.add(info);
                }
                view.showSorts(sortEntities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes 0 and 20029 both count as a completed toggle; 20029 passes the server message for the
     * toast, while 0 passes none. Anything else, including a parse failure, reports follow false
     * with whatever message was read, possibly null.
     */
    private void handleFollowResult(int type, String result) {
        if(view == null) return;
        String msg = null;
        view.hideLoading();
        try {
            JSONObject object = JSON.parseObject(result);
            msg = object.getString("message");
            int code = object.getIntValue("code");
            switch (code) {
                case 0:
                    view.showPage(type,true, null);
                    return;
                case 20029:
                    view.showPage(type, true, msg);
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showPage(type, false, msg);
    }


    /**
     * Any failure only hides the dialog. User info is saved before SwitchConfig(true) is posted.
     */
    private void handleLoginResult(String result) {
        if(view == null) return;
        view.hideLoading();
        try {
            JSONObject object = JSON.parseObject(result);
            int code = object.getIntValue("code");
            if(code == 0) {
                UserInfo userInfo = UserInfo.userFromJSON(object.getJSONObject("data"));
                AccountUtils.saveUserInfo(context, userInfo);
                EventBus.getDefault().post(new SwitchConfig(true));
                CloudBlobRequest.getInstance().setToken(userInfo.token);
            }
        }catch (Exception ex){

        }

    }


    @Override
    public void login() {
        LoginHelper.oneClickLogin(context,token -> requestLogin(token));
    }
    /**
     * The dialog shows only if a view is still attached; handleLoginResult hides it.
     */
    private void requestLogin(String token) {
        if(view != null) view.showLoading();
        AccountApi.getInstance(context).loginByToken(token, result -> handleLoginResult(result));
    }


}
