package app.shared.core.ui.activity.works;

import com.drabetro.client.base.IBasePresenter;

public interface WorksPresenter extends IBasePresenter<WorksView> {
    /**
     * Loads page pageNo of the works of activity activityId into WorksView.setWorksEntity.
     */
    void getWorks(String activityId, int pageNo, int pageSize);
}
