package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * A reward of a grade (DegreeInfo.rewards), or a privilege shown like one.
 */
public class Rewards implements Serializable {
    public String name;
    public String pic;
    public String remark;
    // 所属等级
    public int degree;

    /**
     * Returns null only for null input; degree is the grade the reward belongs to.
     */
    public static Rewards createRewardsFromJson(JSONObject obj, int degree) {
        if (obj == null) {
            return null;
        }
        Rewards entity = null;
        try {
            entity = new Rewards();
            entity.name = obj.getString("name");
            entity.pic = obj.getString("pic");
            entity.remark = obj.getString("remark");
            entity.degree = degree;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
