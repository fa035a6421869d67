package app.shared.core.ui.activity.detail;

import app.base.LoadingView2;

import com.drabetro.client.data.model.ActivityDetailEntity;

/**
 * One creation activity. A null entity means the request failed.
 */
public interface ActivityDetailView extends LoadingView2 {
    void setDetailEntity(ActivityDetailEntity detailEntity);
}
