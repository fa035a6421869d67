/*
 * Fetches and confirms a single award through CreationRewardApi and passes the parsed replies to
 * the attached AwardView. Both handlers drop the reply once detachView has cleared the view. They
 * read the fastjson code field and treat any exception while reading like a failed reply.
 */
package com.drabetro.client.ui.award.detail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.CreationRewardApi;
import app.base.LoadingView2;
import app.award.detail.AwardView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.AwardEntity;
import com.drabetro.client.utils.CustomToastUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 奖励详情 presenter
 */
public class AwardDetailPresenter implements IBasePresenter {

    public Context context;
    public CreationRewardApi api;
    public AwardView view;

    public AwardDetailPresenter(Context context) {
        this.context = context;
        api = CreationRewardApi.getInstance(context);
    }


    @Override
    public void attachView(LoadingView2 view) {
        setView((AwardView) view);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    public void setView(AwardView view) {
        this.view = view;
    }

    /**
     * 确认奖励
     */
    public void confirmAward(String id) {
        api.confirmReward(id, this::handleConfirmResult);
    }

    private void handleConfirmResult(String result) {
        // Replies that arrive after detachView are ignored, so no UI is touched once the screen is
        // gone.
        if (view == null) {
            return;
        }
        // This default error text is kept when parsing throws. For a non-zero code, the server's
        // data string replaces it.
        String message = context.getString(R.string.confirm_failed);
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            // fastjson's getIntValue returns 0 when the key is absent, so a reply without a code
            // field counts as success.
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                // Success leaves the progress dialog open; the view reloads and closes it on the
                // next detail reply.
                view.setProgressVisible(true);
                return;
            }
            message = jsonObject.getString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        CustomToastUtils.show(context, message);
        view.setProgressVisible(false);
    }

    /**
     * 加载详情
     *
     * @param awardId id
     */
    public void loadDetail(String awardId) {
        api.getReward(awardId, this::handleDetailResult);
    }

    private void handleDetailResult(String result) {
        if (view == null) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject dataJso = jsonObject.getJSONObject("data");
                // The entity is passed on as built, and showAward treats a null from it like a
                // failed load.
                AwardEntity award = AwardEntity.createAwardEntityFromJso(dataJso);
                view.showAward(award);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Non-zero codes and exceptions both end here, and the view shows them as its no-content
        // state.
        view.showAward(null);
    }

}
