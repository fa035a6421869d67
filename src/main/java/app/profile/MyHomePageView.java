/*
 * Screen callback, on top of LoadingView2, that receives the loaded home-page entity.
 */
package app.profile;

import app.base.LoadingView2;

import com.drabetro.client.data.model.MyHomePageEntity;

public interface MyHomePageView extends LoadingView2 {

    /**
     * 获取我的主页信息
     */
    void showHomePage(MyHomePageEntity entity);
}
