/*
 * Requests paged topic lists from TopicApi and hands them to the attached TaskSelectView. On code
 * 0 it builds TaskEntity objects from data.topics and passes them on together with data.count. A
 * non-zero code shows the server message as a toast, and any parse error shows the parsefail
 * toast. detachView clears the view, so replies that arrive afterwards are dropped.
 */
package com.drabetro.client.ui.blog.task;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.TopicApi;
import app.task.select.TaskSelectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.CustomToastUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenter implements TaskContract.ITaskPresenter {

    public Context context;
    public TopicApi taskRepository;
    public TaskSelectView view;

    public TaskPresenter(Context context){
        this.context = context;
        taskRepository = TopicApi.getInstance(context);
    }

    /**
     * The request is sent even when no view is attached; only the loading indicator depends on the
     * view.
     */
    public void requestTasks( int page, int pageSize, String key,boolean showTopicNum, String desc) {
        if(view != null) {
            view.showLoading();
        }
        taskRepository.getTopics(page, pageSize,key,showTopicNum, desc,  (result) -> {
            onTasksLoaded(result);
        });
    }

    private void onTasksLoaded(String json){
        if(view == null){
            return;
        }
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                // A missing data object or topics array throws here and ends in the parsefail
                // toast, not in an empty list.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("topics");
                // The count is the server's total, not the size of this page, so the view can
                // compare it with what it has loaded so far.
                int count = jsonObject.getJSONObject("data").getIntValue("count");
                List<TaskEntity> users = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    users.add(TaskEntity.createTaskEntityFromJson(object));
                }
                view.showTasks(users,count);
            } else {
                CustomToastUtils.show(context, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtils.show(context, R.string.parsefail);
        }
    }
    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        this.view = null;
    }

    @Override
    public void attachView( TaskSelectView view) {
        this.view = view;
    }
}
