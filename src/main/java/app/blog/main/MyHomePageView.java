/*
 * View contract that receives a MyHomePageEntity to display, extending LoadingView2.
 */
package app.blog.main;

import app.base.LoadingView2;

import com.drabetro.client.data.model.MyHomePageEntity;

public interface MyHomePageView extends LoadingView2 {

    void showHomePage(MyHomePageEntity myHomePageEntity);
}
