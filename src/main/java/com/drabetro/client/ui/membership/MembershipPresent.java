/*
 * Fetches the level list through DegreeApi, parses the JSON reply into MembershipLevelEntity
 * objects and passes them to the attached view. attachView sets the view and detachView clears it,
 * and a reply that arrives after detaching is dropped. Every failure path ends with the view
 * receiving null.
 */
package com.drabetro.client.ui.membership;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.DegreeApi;
import app.membership.presenter.MembershipLevelView;
import app.membership.presenter.MembershipPresenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MembershipLevelEntity;

import java.util.ArrayList;
import java.util.List;

public class MembershipPresent implements MembershipPresenter {
    public DegreeApi dataSource;
    public Context context;
    public MembershipLevelView view;

    public MembershipPresent(Context context) {
        this.context = context;
        dataSource = DegreeApi.getInstance(context);
    }

    @Override
    public void attachView(MembershipLevelView view) {
        this.view = view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void loadMembershipLevels() {
        // The callback's content string goes straight to parseLevels.
        dataSource.getDegrees(content -> parseLevels(content));
    }

    private void parseLevels(String content) {
        // The view is null after detachView, so a late reply is ignored.
        if (view == null) return;
        try {
            JSONObject json = JSON.parseObject(content);
            int status = json.getIntValue("code");
            // A code of 0 means success, and each element of the data array is built with the
            // entity factory.
            if (status == 0) {
                List<MembershipLevelEntity> list = new ArrayList<>();
                JSONArray datas = json.getJSONArray("data");
                for(int i = 0; i < datas.size(); i++){
                    MembershipLevelEntity entity = MembershipLevelEntity.createMembershipLevelEntityFromJson(datas.getJSONObject(i));
                    list.add(entity);
                }
                view.showMembershipLevels(list);
                return;
            }
        } catch (Exception e) {

        }
        // A nonzero code, or any exception such as a missing data array, reports null, which the
        // activity treats as nothing to show.
        view.showMembershipLevels(null);
    }
}
