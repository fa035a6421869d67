/*
 * Fetches the wallet balance and one page of balance records through the WalletApi singleton and
 * hands parsed results to the attached WalletView. Each request's callback parses the JSON reply;
 * a reply with code 0 is shown, while any other code or a parsing exception, which is logged, ends
 * in a fallback of 0 or null. Replies that arrive after detachView has cleared the view are
 * dropped.
 */
package com.drabetro.client.ui.wallet;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.WalletApi;
import app.wallet.WalletView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.WalletEntity;
import com.drabetro.common.LogUtil;

public class WalletPresenter implements WalletContract$IWalletPresenter {
    public Context context;
    public WalletView view;
    public static final String TAG = "WalletPresenter";

    public WalletApi repository;

    public WalletPresenter(Context context) {
        this.context = context;
        repository = WalletApi.getInstance(context);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void attachView(WalletView view) {
        this.view = view;
    }

    public void requestBalance() {
        repository.getWallet(response -> {
            parseBalance(response);
        });
    }

    public void requestWalletLog(String type, String startAt, String endAt, int changeType, int page, int pageSize) {
        repository.getBalanceRecords(type, startAt, endAt, changeType, page, pageSize, response -> {
            parseWalletLog(response);
        });
    }

    private void parseBalance(String response) {
        if (view == null) return;
        try {
            JSONObject result = JSON.parseObject(response);
            // Example: {"code":0,"data":{"balance":3.5}} shows 3.5; a non-zero code, or a missing
            // data object that throws, ends in showBalance(0).
            if (result.getIntValue("code") == 0) {
                JSONObject data = result.getJSONObject("data");
                double balance = data.getDoubleValue("balance");
                view.showBalance(balance);
                return;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        view.showBalance(0);
    }

    private void parseWalletLog(String response) {
        if (view == null) return;
        try {
            JSONObject result = JSON.parseObject(response);
            if (result.getIntValue("code") == 0) {
                // The whole reply, not just its data part, is passed to the entity factory.
                WalletEntity walletEntity = WalletEntity.createWalletEntityFromJson(result);
                view.showWalletInfo(walletEntity);
                return;
            }

        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        view.showWalletInfo(null);
    }
}
