/*
 * Serializable event whose public UserInfo field callers must assign themselves, since it has no
 * constructor that sets it.
 */
package com.drabetro.client.event;

import com.drabetro.client.data.model.UserInfo;

import java.io.Serializable;

public class RefreshUserInfoEvent implements Serializable {
    public UserInfo userInfo;
}
