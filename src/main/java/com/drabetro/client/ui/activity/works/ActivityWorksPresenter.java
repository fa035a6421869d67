/*
 * Loads one page of an activity's works through CreationActivityApi and passes the parsed
 * ActivityWorksEntity to the attached WorksView. getWorks forwards the activity id, page number
 * and page size, and handleWorksResponse drops the reply if no view is attached.
 */
package com.drabetro.client.ui.activity.works;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.CreationActivityApi;
import app.shared.core.ui.activity.works.WorksPresenter;
import app.shared.core.ui.activity.works.WorksView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.ActivityWorksEntity;

public class ActivityWorksPresenter implements WorksPresenter {

    public CreationActivityApi repository;
    public Context context;
    public WorksView view;

    public ActivityWorksPresenter(Context context) {
        this.context = context;
        this.repository = CreationActivityApi.getInstance(context);
    }

    @Override
    public void getWorks(String activityId, int pageNo, int pageSize) {
        repository.getActivityContents(activityId, pageNo, pageSize, this::handleWorksResponse);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void attachView(WorksView view) {
        this.view = view;
    }

    private void handleWorksResponse(String response) {
        if (view == null) {
            return;
        }

        try {
            JSONObject responseObj = JSON.parseObject(response);
            int code = responseObj.getIntValue("code");
            // Only code 0 yields an entity. Any other code, or a parsing exception (which is also
            // printed), sends null to the view, and SelectedWorksFragment treats null as an empty
            // page.
            if (code == 0) {
                ActivityWorksEntity entity = ActivityWorksEntity.createActivityWorksEntityFromJson(responseObj.getJSONObject("data"));
                view.setWorksEntity(entity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setWorksEntity(null);
    }
}
