package com.drabetro.client.event;

import java.io.Serializable;

/**
 * Posted when the user likes (true) or un-likes (false) the content id.
 * Lists showing that item update their copy.
 */
public class LikeEvent implements Serializable {
    public String id;
    public boolean isLiked;

    public LikeEvent(String id, boolean isLiked) {
        this.id = id;
        this.isLiked = isLiked;
    }
}
