/*
 * Builds a grade summary from a JSON object: growth values, current index, background and flags.
 * It also builds a list of DegreeInfo entries and an optional TaskInfo, each delegated to that
 * type's own factory. Null input yields null. A parse failure is printed, and whatever was filled
 * before it is returned.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GradeDetailEntity implements Serializable {
    public int growth;
    public int currentIndex;
    public int nextGrowth;
    public String background;
    public boolean popupUpgrade;
    public boolean isTop;
    public List<DegreeInfo> degrees;
    public TaskInfo taskInfo;

    public static GradeDetailEntity createGradeDetailEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        GradeDetailEntity gradeDetailEntity = null;

        try {
            gradeDetailEntity = new GradeDetailEntity();
            gradeDetailEntity.growth = jsonObject.getIntValue("growth");
            gradeDetailEntity.currentIndex = jsonObject.getIntValue("current_index");
            gradeDetailEntity.nextGrowth = jsonObject.getIntValue("next_growth");
            gradeDetailEntity.background = jsonObject.getString("background");
            gradeDetailEntity.popupUpgrade = jsonObject.getBooleanValue("popup_upgrade");
            gradeDetailEntity.isTop = jsonObject.getBooleanValue("is_top");
            // degrees stays null when the key is absent but becomes an empty list for an empty
            // array, so callers can tell the two cases apart.
            JSONArray degrees = jsonObject.getJSONArray("degrees");
            if (degrees != null) {
                List<DegreeInfo> degreeInfos = new ArrayList<>();
                for (int i = 0; i < degrees.size(); i++) {
                    // Entries keep the array's order, and each element is passed to DegreeInfo as
                    // is, including a null element.
                    degreeInfos.add(DegreeInfo.createDegreeInfoFromJson(degrees.getJSONObject(i)));
                }
                gradeDetailEntity.degrees = degreeInfos;
            }

            // task_info is optional; without it taskInfo stays null.
            JSONObject taskInfo = jsonObject.getJSONObject("task_info");
            if (taskInfo != null) {
                gradeDetailEntity.taskInfo = TaskInfo.createTaskInfoFromJson(taskInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return gradeDetailEntity;
    }
}
