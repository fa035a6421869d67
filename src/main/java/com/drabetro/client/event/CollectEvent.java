package com.drabetro.client.event;

import java.io.Serializable;

/**
 * Posted when the user collects (true) or un-collects (false) the content id.
 * Lists showing that item update their copy.
 */
public class CollectEvent implements Serializable {
    public String id;
    public boolean isCollect;

    public CollectEvent(String id, boolean isCollect) {
        this.id = id;
        this.isCollect = isCollect;
    }
}
