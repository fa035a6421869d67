/*
 * View contract that receives one AwardEntity to display and toggles a progress indicator.
 */
package app.award.detail;

import app.base.LoadingView2;

import com.drabetro.client.data.model.AwardEntity;

public interface AwardView extends LoadingView2 {

    void setProgressVisible(boolean visible);

    void showAward(AwardEntity awardEntity);
}
