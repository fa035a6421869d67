/*
 * Callback a personal home-page screen implements to render its loaded data.
 */
package app.mine;

import app.base.LoadingView2;

import com.drabetro.client.data.model.MyHomePageEntity;

public interface MyHomePageView extends LoadingView2 {
    /**
     * 显示我的主页数据
     */
    void showMyHomePage(MyHomePageEntity data);
}
