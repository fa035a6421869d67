package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A vote (/yucca/open/v1/votes/{id}): how many took part, whether this user voted and for which
 * option (choice = option id), and the options.
 */
public class VoteEntity implements Serializable {
    public String id;
    public int participateCount;
    public boolean hadVoted;
    public String choice;
    public List<VoteItemEntity> items;

    /**
     * Returns null only for null input. Missing options come back as an empty list.
     */
    public static VoteEntity createVoteEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        VoteEntity entity = null;
        try {
            entity = new VoteEntity();
            entity.id = obj.getString("id");
            entity.participateCount = obj.getIntValue("participate_count");
            entity.hadVoted = obj.getBooleanValue("had_voted");
            entity.choice = obj.getString("choice");
            entity.items = new ArrayList<>();
            JSONArray array = obj.getJSONArray("items");
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    VoteItemEntity item = new VoteItemEntity();
                    item.id = json.getString("id");
                    item.title = json.getString("title");
                    item.voteCount = json.getIntValue("vote_count");
                    item.voteRate = json.getFloatValue("vote_rate");
                    entity.items.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
