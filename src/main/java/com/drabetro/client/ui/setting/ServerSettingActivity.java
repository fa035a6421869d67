/*
 * Switches the server environment used by the app. It can use the preset local or SaaS address
 * sets from WebUrls, or three custom domains typed into the form. Every path passes an API, upload
 * and H5 domain, in that order, to SwitchServerUtils.cleanCache, and closes the screen.
 */
package com.drabetro.client.ui.setting;

import android.text.TextUtils;
import android.view.View;

import app.config.WebUrls;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityServerSettingBinding;
import com.drabetro.client.utils.SwitchServerUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 服务器设置
 */
public class ServerSettingActivity extends BaseActivity<ActivityServerSettingBinding> {
    @Override
    public void initViews() {
        binding.titleView.setTitle(R.string.switch_environment);
        binding.tvIntranet.setOnClickListener(this::onIntranetClick);
        binding.tvExtranet.setOnClickListener(this::onExtranetClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 切换内网
     */
    private void onIntranetClick(View view) {
        // Local preset: API, upload and H5 URLs. The screen closes once the switch call returns.
        SwitchServerUtils.cleanCache(mActivity, WebUrls.localApiUrl, WebUrls.localUploadUrl, WebUrls.localH5Url);
        finish();
    }

    /**
     * 切换外网
     */
    private void onExtranetClick(View view) {
        // Same as the local switch but with the SaaS preset set.
        SwitchServerUtils.cleanCache(mActivity, WebUrls.saasApiUrl, WebUrls.saasUploadUrl, WebUrls.saasH5Url);
        finish();
    }

    /**
     * 确定
     */
    private void onConfirmClick(View view) {
        String localDomain = binding.etLocalDomain.getText().toString();
        String uploadDomain = binding.etUploadDomain.getText().toString();
        String h5Domain = binding.etH5Domain.getText().toString();
        // All three fields must be non-empty. If any is blank, nothing happens and the screen
        // stays open.
        if (!TextUtils.isEmpty(localDomain) && !TextUtils.isEmpty(uploadDomain) && !TextUtils.isEmpty(h5Domain)) {
            // Unlike the preset paths, finish is called before the switch here. Finishing only
            // schedules the close, so cleanCache still runs.
            finish();
            SwitchServerUtils.cleanCache(mActivity, localDomain, uploadDomain, h5Domain);
        }
    }

}
