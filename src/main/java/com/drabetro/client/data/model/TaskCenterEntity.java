/*
 * Turns the task center JSON object into one entity. Scalar fields are read directly, and the
 * nested sign_in_info and task_info objects go to the SignEntity and TaskInfo factories, so a
 * missing nested object leaves that field null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * The task center page (/peony/v1/taskcenter): points, header background, which blocks to show,
 * the sign-in state and the tasks.
 */
public class TaskCenterEntity implements Serializable {
    public String background;
    public int integral;
    public boolean showSignIn;
    public boolean showNewUser;
    public boolean showDaily;
    public SignEntity signInInfo;
    public TaskInfo taskInfo;

    /**
     * Returns null only for null input.
     */
    public static TaskCenterEntity createTaskCenterEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        TaskCenterEntity entity = null;
        // Any exception is printed and swallowed. The entity is created before any field is read,
        // so after a failure the caller still gets an object that holds only the fields set before
        // the error.
        try {
            entity = new TaskCenterEntity();
            entity.background = obj.getString("background");
            entity.integral = obj.getIntValue("integral");
            entity.showSignIn = obj.getBooleanValue("show_sign_in");
            entity.showNewUser = obj.getBooleanValue("show_new_user");
            entity.showDaily = obj.getBooleanValue("show_daily");
            entity.signInInfo = SignEntity.createSignEntityFromJson(obj.getJSONObject("sign_in_info"));
            entity.taskInfo = TaskInfo.createTaskInfoFromJson(obj.getJSONObject("task_info"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
