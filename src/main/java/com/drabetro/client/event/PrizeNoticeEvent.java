/*
 * Serializable event that carries the UserInfo passed to its constructor in a public field.
 */
package com.drabetro.client.event;

import com.drabetro.client.data.model.UserInfo;

import java.io.Serializable;

public class PrizeNoticeEvent implements Serializable {

    public PrizeNoticeEvent(UserInfo userInfo){
        this.userInfo = userInfo;
    }

    public UserInfo userInfo;
}
