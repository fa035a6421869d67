/*
 * Fetches one page of menu news through ContentApi and turns the JSON reply into a MenuNewsEntity
 * for the attached view. A reply is shown only if a view is attached when it arrives. detachView
 * clears the field, so replies that come in afterwards are dropped.
 */
package com.drabetro.client.ui.more;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.ContentApi;
import app.menu.view.MenuNewsView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MenuNewsEntity;

public class MorePresenter implements MoreContract$IMorePresenter {
   public MenuNewsView view;
   public Context context;
   public ContentApi menuDataSource;

   public MorePresenter(Context context) {
      this.context = context;
      this.menuDataSource = ContentApi.getInstance(context);
   }

   @Override
   public void loadMenuNews(boolean isMp, String postId, int pageIndex, int pageSize) {
      menuDataSource.getContents(isMp, postId, pageIndex, pageSize, this::handleResponse);
   }

   /**
    * Any failure ends in showMenuNews(null). That covers a non-zero code, a parse error, and an
    * exception from building or showing the entity. A null response also ends there, because json
    * is then null and getIntValue throws.
    */
   private void handleResponse(String response) {
      if (view == null) {
         return;
      }
      view.hideLoading();
      MenuNewsEntity menu = null;
      try {
         JSONObject json = JSON.parseObject(response);
         int code = json.getIntValue("code");
         // Only code 0 counts as success. For example, a reply with code 1 skips the parse and
         // falls through to showMenuNews(null).
         if (code == 0) {
            JSONObject data = json.getJSONObject("data");
            menu = MenuNewsEntity.createMenuNewsEntityFromJson(data);
            this.view.showMenuNews(menu);
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      view.showMenuNews(null);
   }

   @Override
   public void detachView(LifecycleOwner owner) {
      this.view = null;
   }

   @Override
   public void attachView(MenuNewsView view) {
      this.view = view;
   }
}
