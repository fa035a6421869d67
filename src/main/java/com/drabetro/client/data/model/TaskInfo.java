/*
 * Builds the daily and new-user task lists from one JSON object, both through the shared
 * createTasks helper, which turns each array element into a TaskInfoDetail.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The tasks of the task center and grade page: daily tasks and new-user tasks. A list missing
 * from the JSON stays null.
 */
public class TaskInfo implements Serializable {
    public List<TaskInfoDetail> dailyTasks;
    public List<TaskInfoDetail> newUserTasks;

    public static TaskInfo createTaskInfoFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        TaskInfo entity = null;
        try {
            entity = new TaskInfo();
            entity.dailyTasks = createTasks(obj.getJSONArray("daily_tasks"));
            entity.newUserTasks = createTasks(obj.getJSONArray("new_user_tasks"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Returns null for a missing array but an empty list for an empty one, so callers can tell the
     * two apart. Elements that the detail factory returns null for are dropped, so the list can be
     * shorter than the array.
     */
    private static List<TaskInfoDetail> createTasks(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<TaskInfoDetail> tasks = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            TaskInfoDetail task = TaskInfoDetail.createTaskInfoDetailFromJson(array.getJSONObject(i));
            if (task != null) {
                tasks.add(task);
            }
        }
        return tasks;
    }
}
