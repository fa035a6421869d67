package com.drabetro.client.ui.copyright;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.CopyrightApi;
import app.mine.ChannelView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.data.model.ClassifyInfoEntity;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class CopyrightInfoPresenter implements CopyrightInfoContract.ICopyrightInfoPresenter {
    /**
     * Set by attachView and cleared by detachView; while it is null, replies are ignored.
     */
    public ChannelView view;
    public Context context;
    public CopyrightApi copyrightApi;

    public CopyrightInfoPresenter(Context context) {
        this.context = context;
        this.copyrightApi = CopyrightApi.getInstance(context);
    }

    @Override
    public void loadClassifyInfo(String cid) {
        copyrightApi.getCopyrightCategories(cid, this::handleCategories);
    }

    @Override
    public void deleteInfo(String json) {
        copyrightApi.submitCopyright(json, this::handleSaveResult);
    }

    @Override
    public void submitInfo(String json) {
        copyrightApi.resubmitContent(json, this::handleSaveResult);
    }

    /**
     * data is the category array itself or an object holding it under "categories". A failed
     * load gives showChannels(message, null), which the view shows as a toast.
     */
    private void handleCategories(String response) {
        if (view == null) {
            return;
        }
        // Default error text. It is replaced by the server's message on a non-zero code, and kept
        // when parsing throws, including when the data object is missing.
        String message = context.getString(R.string.parsefail);
        try {
            JSONObject json = JSON.parseObject(response);
            if (json.getIntValue("code") == 0) {
                Object data = json.get("data");
                JSONArray array = data instanceof JSONArray ? (JSONArray) data
                        : json.getJSONObject("data").getJSONArray("categories");
                List<ChannelEntity> list = new ArrayList<>();
                // A null array gives an empty list, not an error; an array of two categories gives
                // two entities.
                for (int i = 0; array != null && i < array.size(); i++) {
                    list.add(ClassifyInfoEntity.createClassifyInfoFromJson(array.getJSONObject(i)));
                }
                // A null message marks success for the view.
                view.showChannels(null, list);
                return;
            }
            message = json.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showChannels(message, null);
    }

    /**
     * Code 0 closes the screen with RESULT_OK; any other code, or an unreadable reply, is shown
     * with its message.
     */
    private void handleSaveResult(String response) {
        if (view == null) {
            return;
        }
        try {
            JSONObject json = JSON.parseObject(response);
            // Code and message pass through unchanged; the view decides what a code means.
            view.showChannelSaveResult(json.getIntValue("code"), json.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable reply is reported as code -1 with the parse-failure text.
            view.showChannelSaveResult(-1, context.getString(R.string.parsefail));
        }
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void attachView(ChannelView view) {
        this.view = view;
    }
}
