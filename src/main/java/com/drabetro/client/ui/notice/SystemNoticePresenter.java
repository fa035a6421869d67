/*
 * Fetches system notices from MessageApi and hands the parsed result to the attached NoticeView.
 * attachView must be called before a response arrives, or that response is dropped; detachView
 * clears the view so later callbacks are ignored.
 */
package com.drabetro.client.ui.notice;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.MessageApi;
import app.client.core.contract.notice.NoticePresenter;
import app.client.core.contract.notice.NoticeView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.SystemNoticeEntity;
import com.drabetro.client.utils.CustomToastUtils;

public class SystemNoticePresenter implements NoticePresenter {
    public Context context;
    public NoticeView view;
    public MessageApi model;

    public SystemNoticePresenter(Context context) {
        this.context = context;
        this.model = MessageApi.getInstance(context);
    }

    @Override
    public void getNotices(int type, int pageIndex, int pageSize) {
        model.getMessages(type, pageIndex, pageSize, (isSuccess, json) -> parseResponse(isSuccess, json));
    }

    @Override
    public void detachView(LifecycleOwner viewModel) {
        this.view = null;
    }

    @Override
    public void attachView(NoticeView view) {
        this.view = view;
    }

    private void parseResponse(boolean isSuccess, String json) {
        // The callback can arrive after detachView; with no view there is nothing to update.
        if (view == null) return;
        if (!isSuccess) {
            // On a failed request the json argument is shown as toast text, and the view is not
            // called.
            CustomToastUtils.show(context, json);
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            int code = jsonObject.getIntValue("code");
            // Only code 0 is parsed into an entity. A nonzero code, or any exception such as a
            // missing "data" object, falls through to showNotices(null), so the fragment still
            // ends its refresh and, on page 1, shows the empty state.
            if (code == 0) {
                JSONObject dataResult = jsonObject.getJSONObject("data");
                JSONObject systemNoticesJson = dataResult.getJSONObject("system_notices");
                view.showNotices(SystemNoticeEntity.createSystemNoticeEntityFromJson(systemNoticesJson));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showNotices(null);
    }
}
