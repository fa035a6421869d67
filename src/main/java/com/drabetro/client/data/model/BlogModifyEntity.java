/*
 * Reads the outcome of a creator profile change: a status code and a reason text.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.LogUtil;

import java.io.Serializable;

public class BlogModifyEntity implements Serializable {
    private static final String TAG = BlogWorksEntity.class.getSimpleName();
    // 未通过0 通过1
    public int status;
    public String reason;

    public static BlogModifyEntity createBlogModifyEntityFromJson(JSONObject json){
        BlogModifyEntity blogModifyEntity = null;

        // An exception is logged through LogUtil by its message and the entity is still returned.
        // A missing status reads as 0, the same as the not-passed value.
        try {
            blogModifyEntity = new BlogModifyEntity();
            blogModifyEntity.status = json.getIntValue("status");
            blogModifyEntity.reason = json.getString("reason");
        } catch (Exception e) {
            LogUtil.e(TAG,e.getMessage());
        }

        return blogModifyEntity;
    }
}
