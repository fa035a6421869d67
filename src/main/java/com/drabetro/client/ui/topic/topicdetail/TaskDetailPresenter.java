/*
 * Requests one task's detail through TopicApi and turns the JSON reply into a TaskDetailEntity for
 * the attached TaskDetailView. loadTaskDetail shows loading and passes onDetailResponse as the
 * callback. The callback then either delivers the parsed entity or reports an error code and
 * message.
 */
package com.drabetro.client.ui.topic.topicdetail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.TopicApi;
import app.taskdetail.TaskDetailView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.TaskDetailEntity;

public class TaskDetailPresenter implements IBasePresenter<TaskDetailView> {
    /**
     * Obtained once in the constructor from TopicApi.getInstance with the given context.
     */
    public TopicApi dataManager;
    public TaskDetailView view;
    public Context context;

    public TaskDetailPresenter(Context ctx) {
        this.context = ctx;
        dataManager = TopicApi.getInstance(ctx);
    }

    @Override
    public void attachView(TaskDetailView view) {
        setView(view);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        // After detach, any reply that arrives later is dropped by the null check in
        // onDetailResponse.
        view = null;
    }

    /**
     * 设置view
     */
    public void setView(TaskDetailView view) {
        this.view = view;
    }

    public void loadTaskDetail(int pageNum, int pageSize, int id,String order,int type) {
        if (view != null) {
            view.showLoading();
        }
        // The two trailing null arguments are passed unset; the reply goes to onDetailResponse.
        dataManager.getFollowList(pageNum, pageSize,id,order,type, null, null, this::onDetailResponse);
    }

    /**
     * 处理获取数据
     */
    private void onDetailResponse(String response) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // Both start as defaults so a parse failure still reaches the error call below. If parsing
        // throws before "code" is read, the view gets (0, "").
        int code = 0;
        String message = "";
        try {
            JSONObject responseObject = JSON.parseObject(response);
            code = responseObject.getIntValue("code");

            if (code == 0) {
                JSONObject dataObject = responseObject.getJSONObject("data");
                // The entity is read from data.contents. If either object is missing, the
                // resulting exception skips to the error call with code already 0.
                JSONObject contentObject = dataObject.getJSONObject("contents");
                TaskDetailEntity taskDetailEntity = TaskDetailEntity.createTaskDetailEntityFromJson(contentObject);
                view.showTaskDetail(code, taskDetailEntity);
                return;
            } else {
                // On a non-zero code, the error text is taken from the "data" field, not from a
                // "message" field.
                message = responseObject.getString("data");
            }
        } catch (Exception ex) {
            //解析失败
            ex.printStackTrace();
        }
        // Reached by both the non-zero code path and any exception, so code 0 here means parsing
        // failed.
        view.showTaskDetailError(code, message);
    }
}
