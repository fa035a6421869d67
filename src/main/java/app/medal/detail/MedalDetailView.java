/*
 * Receives medal detail data, plus a separate medal loading toggle whose flag is named cancel.
 */
package app.medal.detail;

import app.base.LoadingView2;

import com.drabetro.client.data.model.MedalDetailEntity;

public interface MedalDetailView extends LoadingView2 {
    void showMedalDetail(MedalDetailEntity medalDetailEntity);

    void showMedalLoading(boolean cancel);
}
