/*
 * Screen callbacks, on top of LoadingView2, that receive the user's points total and the points
 * detail records.
 */
package app.integral;

import app.base.LoadingView2;

import com.drabetro.client.data.model.IntegralDetail;
import com.drabetro.client.data.model.IntegralEntity;

public interface IntegralView extends LoadingView2 {

    /**
     * 显示用户积分
     */
    void showIntegral(IntegralEntity integralEntity);

    /**
     * 显示积分明细
     */
    void showIntegralDetail(IntegralDetail integralDetail);

}
