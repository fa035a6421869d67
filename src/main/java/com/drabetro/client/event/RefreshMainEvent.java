package com.drabetro.client.event;

import java.io.Serializable;

/**
 * Posted by a tab page when it has refreshed, so MainActivity stops the tab's refresh animation.
 */
public class RefreshMainEvent implements Serializable {
    public boolean refresh;

    public RefreshMainEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
