/*
 * View contract that receives a NewsDetailEntity together with an error code from loading it.
 */
package app.news.detail;

import app.base.LoadingView2;

import com.drabetro.client.data.model.NewsDetailEntity;

public interface NewsDetailView extends LoadingView2 {

    void showNewsDetail(int errorCode, NewsDetailEntity data);
}
