/*
 * View contract that receives an AwardListEntity to display, on top of LoadingView2.
 */
package app.award.list;

import app.base.LoadingView2;

import com.drabetro.client.data.model.AwardListEntity;

public interface AwardListView extends LoadingView2 {

    void showAwardList(AwardListEntity data);
}
