/*
 * Fetches one page of tasks from TopicApi and converts the JSON reply into TaskEntity objects for
 * the attached TaskListView. loadTasks starts the request with onTasksResponse as its callback.
 * The callback reports either the list with the server's total count or an error message.
 */
package com.drabetro.client.ui.topic.topiclist;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.TopicApi;
import app.tasklist.TaskListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.TaskEntity;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class TaskListPresenter implements app.tasklist.TaskListPresenter {
    public TopicApi dataManager;
    public TaskListView view;
    public Context context;

    public TaskListPresenter(Context ctx) {
        this.context = ctx;
        dataManager = TopicApi.getInstance(ctx);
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
    public void loadTasks(int pageNum, int pageSize, int order) {
        if (view != null) {
            view.showLoading();
        }
        // The order value from the caller is passed straight through. The reply goes to
        // onTasksResponse.
        dataManager.getFollowListByType(pageNum, pageSize, order, this::onTasksResponse);
    }

    /**
     * 处理获取数据
     */
    private void onTasksResponse(String response) {
        // A reply arriving after detachView is ignored, so no view call is made on a detached
        // screen.
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject responseObject = JSON.parseObject(response);
            int code = responseObject.getIntValue("code");
            if (code == 0) {
                List<TaskEntity> newsDetailEntityList = new ArrayList<>();
                JSONArray contentArray = responseObject.getJSONObject("data").getJSONArray("topics");
                // A missing "topics" array is reported as an empty list with total 0. The fragment
                // shows this as no content on page 1.
                if (contentArray == null) {
                    view.showTasks(newsDetailEntityList, 0);
                    return;
                }
                // data.count is the server-wide total, which the fragment compares with the
                // adapter size to stop paging.
                int count = responseObject.getJSONObject("data").getIntValue("count");
                for (int i = 0; i < contentArray.size(); i++) {
                    JSONObject newsDetailObject = contentArray.getJSONObject(i);
                    TaskEntity newsDataEntity = TaskEntity.createTaskEntityFromJson(newsDetailObject);
                    newsDetailEntityList.add(newsDataEntity);
                }
                view.showTasks(newsDetailEntityList, count);
            } else {
                String message = responseObject.getString("message");
                // The error is reported with code 0 rather than the server's code; only the
                // message differs.
                view.showTasksError(0, message);
            }

        } catch (Exception ex) {
            //解析失败
            ex.printStackTrace();
            // Any parse failure is reported with the local parsefail string.
            view.showTasksError(0, context.getString(R.string.parsefail));
        }
    }
}
