package com.drabetro.client.event;

import java.io.Serializable;

/**
 * Asks the recommended short-video list to reload (refresh true).
 */
public class RefreshRecommendVideoEvent implements Serializable {
    public boolean refresh;

    public RefreshRecommendVideoEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
