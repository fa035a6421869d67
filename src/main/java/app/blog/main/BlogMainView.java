/*
 * View contract that receives a BlogMainEntity to display, plus page state with a loading message.
 */
package app.blog.main;

import app.base.LoadingView2;

import com.drabetro.client.data.model.BlogMainEntity;

public interface BlogMainView extends LoadingView2 {

    void showBlogMain(BlogMainEntity data);

    void showPage(int current, boolean b, String loading);
}
