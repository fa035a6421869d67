/*
 * Requests task-center and sign-in responses through TaskCenterApi2 and turns their JSON into
 * entities for the view. Each callback parses the raw result. Only code 0 produces an entity from
 * "data"; any other code or an exception delivers null instead. The view is set by attachView and
 * cleared by detachView, and callbacks arriving after that are dropped. The success flag passed to
 * each callback is not consulted.
 */
package com.drabetro.client.ui.taskcenter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.TaskCenterApi2;
import app.taskcenter.TaskCenterView2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.SignEntity;
import com.drabetro.client.data.model.TaskCenterEntity;

public class TaskCenterPresenter implements TaskCenterContract$ITaskCenterPresenter {

    public Context context;
    public TaskCenterApi2 repository;
    public TaskCenterView2 view;

    public TaskCenterPresenter(Context context) {
        this.context = context;
        this.repository = TaskCenterApi2.getInstance(context);
    }

    @Override
    public void attachView(TaskCenterView2 view) {
        this.view = view;
    }

    /**
     * Callback shape: a success flag plus the raw response text.
     */
    public interface ResultCallback {
        void onResult(boolean success, String result);
    }

    @Override
    public void signIn() {
        repository.signIn((success, result) -> handleSignInResult(success, result));
    }

    @Override
    public void loadTaskCenter() {
        repository.getTaskCenter((success, result) -> handleTaskCenterResult(success, result));
    }

    private void handleTaskCenterResult(boolean success, String result) {
        // A null view means the screen was detached, so the late response is discarded.
        if(null == view){
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            // fastjson's getIntValue yields 0 for a missing key, so a response without "code" is
            // treated as success. A null or non-JSON result fails here and falls to the catch.
            if (0 == jsonObject.getIntValue("code")){
                JSONObject dataJson = jsonObject.getJSONObject("data");
                TaskCenterEntity taskCenterEntity = TaskCenterEntity.createTaskCenterEntityFromJson(dataJson);
                view.showTaskCenter(taskCenterEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a non-zero code or after an exception, so the view always gets a call while
        // attached.
        view.showTaskCenter(null);
    }

    private void handleSignInResult(boolean success, String result) {

        // Same detach guard as the task-center handler.
        if(null == view){
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            if (0 == jsonObject.getIntValue("code")){
                JSONObject dataJson = jsonObject.getJSONObject("data");
                SignEntity signEntity = SignEntity.createSignEntityFromJson(dataJson);
                view.showSignResult(signEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null tells the view the sign-in gave no usable result.
        view.showSignResult(null);
    }


    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

}
