/*
 * Parses the user's level number and the membership array into MembershipLevelEntity items,
 * appended in array order.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MembershipEntity implements Serializable {
    public int myLevel;
    /**
     * The list is initialised here, so after parsing it is empty rather than null when membership
     * is absent.
     */
    public List<MembershipLevelEntity> list = new ArrayList<>();

    public static MembershipEntity createMembershipEntityFromJson(JSONObject jsonObject) {
        MembershipEntity membershipEntity = new MembershipEntity();
        // There is no try block: a null jsonObject throws to the caller.
        membershipEntity.myLevel = jsonObject.getIntValue("myLevel");
        JSONArray membership = jsonObject.getJSONArray("membership");
        if (membership != null) {
            for (int i = 0; i < membership.size(); i++) {
                membershipEntity.list.add(MembershipLevelEntity.createMembershipLevelEntityFromJson(membership.getJSONObject(i)));
            }
        }
        return membershipEntity;
    }
}
