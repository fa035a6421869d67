package app.shared.core.ui.activity.works;

import app.base.LoadingView2;

import com.drabetro.client.data.model.ActivityWorksEntity;

/**
 * The works submitted to a creation activity.
 */
public interface WorksView extends LoadingView2 {
    /**
     * One page of works; null when the load failed.
     */
    void setWorksEntity(ActivityWorksEntity entity);
}
