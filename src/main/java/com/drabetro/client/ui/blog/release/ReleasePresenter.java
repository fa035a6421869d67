/*
 * Loads topic pages and category pages and submits a new video post, passing each result to an
 * attached TaskListView. Requests go through the TopicApi and MediaPlatformApi singletons, and
 * their string callbacks land in one of three parse methods. Each parser reads a JSON envelope
 * with an integer code, a message and a data part, and treats code 0 as success. attachView sets
 * the view and detachView clears it, and every callback does nothing once it is null, so answers
 * that arrive after detach are dropped.
 */
package com.drabetro.client.ui.blog.release;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.MediaPlatformApi;
import app.api.captcha.TopicApi;
import app.blog.task.BlogReleasePresenter;
import app.blog.task.TaskListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.CustomToastUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class ReleasePresenter implements BlogReleasePresenter {
    public Context context;
    /**
     * Null until attachView and again after detachView; every method checks it before it touches
     * the view.
     */
    public TaskListView view;
    public MediaPlatformApi blogModel;
    public TopicApi topicModel;

    public ReleasePresenter(Context context) {
        this.context = context;
        blogModel = MediaPlatformApi.getInstance(context);
        topicModel = TopicApi.getInstance(context);
    }

    @Override
    public void requestTasks(int pageIndex, int pageSize, String keyWord, boolean isHot, String tag) {
        if (view != null) view.showLoading();
        topicModel.getTopics(pageIndex, pageSize, keyWord, isHot, tag, this::parseTopics);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void attachView(TaskListView view) {
        this.view = view;
    }

    @Override
    public void publishBlog(BlogReleaseEntity entity) {
        // Unlike the list requests, nothing is sent at all while no view is attached.
        if (view == null) return;
        view.showLoading();
        blogModel.createVideo(entity, this::parseRelease);
    }

    @Override
    public void updateState(int pageIndex, int pageSize) {
        if (view != null) view.showLoading();
        blogModel.getCategories(pageIndex, pageSize, this::parseCategories);
    }

    /**
     * Expects data.categories as an array and data.count as the server's total. For example, code
     * 0 with three categories and count 12 calls showChannels with a three-item list and 12.
     */
    private void parseCategories(String json) {
        if (view == null) return;
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            int k = jsonObject.getIntValue("code");
            if (k == 0) {
                JSONArray jsons = jsonObject.getJSONObject("data").getJSONArray("categories");
                int count = jsonObject.getJSONObject("data").getIntValue("count");
                List<ChannelEntity> entities = new ArrayList<>();
                for (int i = 0, len = jsons.size(); i < len; i++) {
                    JSONObject json1 = jsons.getJSONObject(i);
                    entities.add(ChannelEntity.createChannelEntityFromJson(json1));
                }
                view.showChannels(entities, count);
            } else {
                CustomToastUtils.show(context, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtils.show(context, R.string.parsefail);
        }
    }

    private void parseTopics(String json) {
        if (view == null) return;
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            int k = jsonObject.getIntValue("code");
            if (k == 0) {
                JSONArray jsons = jsonObject.getJSONObject("data").getJSONArray("topics");
                int count = jsonObject.getJSONObject("data").getIntValue("count");
                List<TaskEntity> entities = new ArrayList<>();
                for (int i = 0, len = jsons.size(); i < len; i++) {
                    JSONObject json1 = jsons.getJSONObject(i);
                    entities.add(TaskEntity.createTaskEntityFromJson(json1));
                }
                view.showTasks(entities, count);
            } else {
                CustomToastUtils.show(context, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtils.show(context, R.string.parsefail);
        }
    }

    /**
     * Reports the outcome through showSubmitResult instead of a toast: on code 0 it passes the
     * data field as text, otherwise the message field.
     */
    private void parseRelease(String json) {
        if (view == null) return;
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            int k = jsonObject.getIntValue("code");
            if (k == 0) {
                view.showSubmitResult(true, jsonObject.getString("data"));
            } else {
                view.showSubmitResult(false, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            // A parse error counts as a failed submission and shows the generic request-failure
            // text.
            view.showSubmitResult(false, context.getString(R.string.requestfail));
        }
    }

}
