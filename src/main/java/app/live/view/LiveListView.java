/*
 * Receives a list of LiveEntity items, in addition to the LoadingView2 callbacks.
 */
package app.live.view;

import app.base.LoadingView2;

import com.drabetro.client.data.model.LiveEntity;

import java.util.List;

public interface LiveListView extends LoadingView2 {
    void showLiveList(List<LiveEntity> list);
}
