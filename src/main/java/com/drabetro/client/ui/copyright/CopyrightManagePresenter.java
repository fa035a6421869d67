package com.drabetro.client.ui.copyright;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.CopyrightApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.CopyrightManagerEntity;
import com.pdmi.studio.newmedia.people.video.R;

public class CopyrightManagePresenter implements CopyrightManageContract.ICopyrightManagePresenter {
    public CopyrightManageContract.ICopyrightManageView view;
    public Context context;
    public CopyrightApi copyrightApi;

    public CopyrightManagePresenter(Context context) {
        this.context = context;
        this.copyrightApi = CopyrightApi.getInstance(context);
    }

    @Override
    public void loadCopyrights(int status, int pageIndex, int pageSize) {
        copyrightApi.getCopyrightContents(status, pageIndex, pageSize, this::handleContents);
    }

    /**
     * Code 0 with data gives the page; anything else, or an unreadable reply, gives null.
     */
    private void handleContents(String response) {
        if (view == null) {
            return;
        }
        // Loading is hidden on every reply, including failed ones, before the page or null is
        // delivered.
        view.hideLoading();
        CopyrightManagerEntity entity = null;
        try {
            JSONObject json = JSON.parseObject(response);
            // A success code with no data object is treated like a failure.
            if (json.getIntValue("code") == 0 && json.getJSONObject("data") != null) {
                entity = CopyrightManagerEntity.createCopyrightManagerEntityFromJson(json.getJSONObject("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showCopyrights(entity);
    }

    @Override
    public void retract(int position, String postId) {
        // position is carried through the callback untouched so that the view can update the right
        // row.
        copyrightApi.retractContent(buildTargets(postId), response -> handleOperate(position, false, response));
    }

    @Override
    public void delete(int position, String postId) {
        copyrightApi.deleteContent(buildTargets(postId), response -> handleOperate(position, true, response));
    }

    /**
     * The body names the works as {"targets":[{"post_id":...}]}, as the copyright submission does.
     */
    public final String buildTargets(String postId) {
        // For postId 42 the body is {"targets":[{"post_id":"42"}]}.
        JSONObject target = new JSONObject();
        target.put("post_id", postId);
        JSONArray targets = new JSONArray();
        targets.add(target);
        JSONObject body = new JSONObject();
        body.put("targets", targets);
        return body.toJSONString();
    }

    private void handleOperate(int position, boolean deleted, String response) {
        if (view == null) {
            return;
        }
        try {
            JSONObject json = JSON.parseObject(response);
            // Only code 0 counts as success; the server's message is passed on in every case.
            view.showOperateResult(position, deleted, json.getIntValue("code") == 0, json.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable reply counts as a failure with the parse-failure text.
            view.showOperateResult(position, deleted, false, context.getString(R.string.parsefail));
        }
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void attachView(CopyrightManageContract.ICopyrightManageView view) {
        this.view = view;
    }
}
