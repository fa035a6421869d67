package app.core.client.ui.activity;

import app.base.LoadingView2;

import com.drabetro.client.data.model.ActivityListEntity;

/**
 * The creation activities list. A null list means the request failed.
 */
public interface ActivityView extends LoadingView2 {
    void showActivityList(ActivityListEntity data);
}
