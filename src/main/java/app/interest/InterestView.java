/*
 * View contract that receives menus with an error flag, a start ad, labels and an agreement, and
 * switches a loading state for submission.
 */
package app.interest;

import app.base.LoadingView2;

import com.drabetro.client.data.model.AgreementEntity;
import com.drabetro.client.data.model.LabelEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.StartAdEntity;

public interface InterestView extends LoadingView2 {

    void showMenus(boolean error, MenuListEntity data);

    void setLoadingState(boolean submit);

    void showStartAd(StartAdEntity startAdEntity);

    void showLabel(LabelEntity labelEntity);

    void showAgreement(AgreementEntity agreementEntity);
}
