/*
 * Receives a loaded MedalListEntity, in addition to the LoadingView2 callbacks.
 */
package app.medal.list;

import app.base.LoadingView2;

import com.drabetro.client.data.model.MedalListEntity;

public interface MedalListView extends LoadingView2 {
    void showMedalList(MedalListEntity medalListEntity);
}
