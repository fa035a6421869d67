/*
 * Serializable event that wraps one MedalDetailEntity, set through its constructor and exposed as
 * a public field.
 */
package com.drabetro.client.event;

import com.drabetro.client.data.model.MedalDetailEntity;

import java.io.Serializable;

public class MedalEvent implements Serializable {

    public MedalDetailEntity entity;

    public MedalEvent(MedalDetailEntity entity) {
        this.entity = entity;
    }
}
