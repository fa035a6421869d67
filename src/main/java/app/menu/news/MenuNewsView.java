/*
 * View contract that receives a MenuNewsEntity to display, plus page state with a loading message.
 */
package app.menu.news;

import app.base.LoadingView2;

import com.drabetro.client.data.model.MenuNewsEntity;

public interface MenuNewsView extends LoadingView2 {

    void showPage(int current, boolean b, String loading);

    void showMenuNews(MenuNewsEntity data);
}
