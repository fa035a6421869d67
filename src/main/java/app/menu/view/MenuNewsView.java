/*
 * Receives a loaded MenuNewsEntity, in addition to the LoadingView2 callbacks.
 */
package app.menu.view;

import app.base.LoadingView2;

import com.drabetro.client.data.model.MenuNewsEntity;

public interface MenuNewsView extends LoadingView2 {
    void showMenuNews(MenuNewsEntity entity);
}
