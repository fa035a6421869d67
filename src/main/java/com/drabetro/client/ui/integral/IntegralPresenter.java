/*
 * Fetches the points summary and the paged points log through IntegralApi and hands the parsed
 * results to the attached view. Each request passes a callback that parses the JSON reply. A reply
 * with code 0 is turned into a model from its "data" object, while any other code or a parse
 * failure is reported to the view as null. Replies that arrive while no view is attached are
 * dropped, so attachView must run before results matter.
 */
package com.drabetro.client.ui.integral;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.IntegralApi;
import app.integral.IntegralView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.IntegralDetail;
import com.drabetro.client.data.model.IntegralEntity;

public class IntegralPresenter implements IntegralContract$IIntegralPresenter {

    public Context context;
    public IntegralApi dataSource;

    public IntegralView view;


    public IntegralPresenter(Context context) {
        this.context = context;
        dataSource = IntegralApi.getInstance(context);
    }


    @Override
    public void loadIntegral() {
        dataSource.getIntegral((isSuccess, result) -> onIntegralResult(isSuccess, result));
    }


    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void attachView(IntegralView view) {
        this.view = view;
    }

    @Override
    public void loadIntegralDetail(int page,int pageSize) {
        dataSource.getIntegralLog(page,pageSize,(isSuccess, result) -> onIntegralDetailResult(isSuccess, result));
    }


    private void onIntegralResult(boolean isSuccess, String result) {
        // Guards against a reply that arrives after detachView has cleared the view.
        if (view == null) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            String msg = jsonObject.getString("message");
            // Only code 0 counts as success; any other code falls through and null is reported.
            if (code == 0) {
                IntegralEntity integralEntity = IntegralEntity.createIntegralEntityFromJson(jsonObject.getJSONObject("data"));
                view.showIntegral(integralEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on a non-zero code or a thrown exception, e.g. a null or malformed reply, so an
        // attached view still gets an answer.
        view.showIntegral(null);
    }
    private void onIntegralDetailResult(boolean isSuccess, String result) {
        if (view == null) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            String msg = jsonObject.getString("message");
            // Same rule as the summary: code 0 yields a parsed IntegralDetail, and anything else
            // yields null.
            if (code == 0) {
                IntegralDetail integralEntity = IntegralDetail.createIntegralDetailFromJson(jsonObject.getJSONObject("data"));
                view.showIntegralDetail(integralEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showIntegralDetail(null);
    }

    /**
     * 请求结果回调
     */
    public interface ResultCallback {
        /**
         * Receives whether the request succeeded, along with the raw reply text.
         */
        void onResult(boolean isSuccess, String result);
    }

}
