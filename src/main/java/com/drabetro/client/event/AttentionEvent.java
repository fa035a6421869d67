package com.drabetro.client.event;

import java.io.Serializable;

/**
 * Posted when the user follows (true) or unfollows (false) the account id.
 * Lists showing that item update their copy.
 */
public class AttentionEvent implements Serializable {
    public String id;
    public boolean isFollow;

    public AttentionEvent(String id, boolean isFollow) {
        this.id = id;
        this.isFollow = isFollow;
    }
}
