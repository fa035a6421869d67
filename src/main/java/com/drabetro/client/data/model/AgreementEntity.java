package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user-agreement notice shown on first start (/peony/v1/system/person): the text, and the
 * parts of it that are links.
 */
public class AgreementEntity implements Serializable {
    public String content;
    public List<Highlight> highlight;

    /**
     * One linked phrase of content; type 1 = user agreement, any other = privacy policy.
     */
    public static class Highlight implements Serializable {
        public String content;
        public int type;
    }

    /**
     * Returns null only for null input. A missing highlight list leaves highlight null.
     */
    public static AgreementEntity createAgreementEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        AgreementEntity entity = null;
        try {
            entity = new AgreementEntity();
            entity.content = obj.getString("content");
            JSONArray array = obj.getJSONArray("highlight");
            if (array != null) {
                entity.highlight = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Highlight highlight = new Highlight();
                    highlight.content = item.getString("content");
                    highlight.type = item.getIntValue("type");
                    entity.highlight.add(highlight);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
