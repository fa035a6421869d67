/*
 * Shows one activity's detail page in a WebView and sizes the WebView to fit the page's content.
 * loadData installs the WebView settings, a chrome client and a page client, and registers a
 * JsBridge under the name MediaClient. Both clients call evaluateContentHeight, whose script
 * passes document.body.scrollHeight to MediaClient.resize. onMessage takes resize messages, adds
 * 20, and hands the height to updateWebHeight, which applies it after a one-second delay. loadPage
 * also fills the topic and condition tag views from detailEntity, and a topic tap runs login and
 * state checks before publishing against the chosen task.
 */
package com.drabetro.client.ui.activity.detail;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.manager.JsBridge;
import app.manager.LoginHelper;
import app.webview.CustomWebViewClient;
import app.webview.VideoChromeClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.ActivityDetailEntity;
import com.drabetro.client.data.model.DegreeInfo;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.FragmentActivityDetailBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.WebViewSettings;
import com.drabetro.common.LogUtil;
import com.drabetro.common.NightModeUtil;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailFragment extends BaseFragment<FragmentActivityDetailBinding> implements
    JsBridge.BridgeCallback {

    /**
     * Comes from the fragment arguments or from setDetailEntity; each method that reads it returns
     * early while it is null.
     */
    public ActivityDetailEntity detailEntity;
    public JsBridge mediaBridge;
    /**
     * Largest height applied so far, in the page's own units before density scaling;
     * updateWebHeight only ever raises it, so the WebView never shrinks after a later, smaller
     * report.
     */
    public float webViewHeight;

    /**
     * Static entry point that the anonymous WebView clients use to request a fresh height
     * measurement.
     */
    public static void requestContentHeight(ActivityDetailFragment fragment) {
        fragment.evaluateContentHeight();
    }

    @Override
    public boolean isLazyEnabled() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Uses the same key that ActivityDetailPageAdapter uses when it builds this fragment.
            detailEntity = (ActivityDetailEntity) arguments.getSerializable("activityDetailEntity");
        }
    }

    @Override
    public void loadData() {
        WebViewSettings.setWebViewSetting(binding.wvActivityDetail);
        binding.wvActivityDetail.setWebChromeClient(new VideoChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Theme and user info are pushed only once progress reaches 100. A height request
                // goes out on every progress step, so the size follows the page as it fills in.
                if (newProgress >= 100) {
                    refreshTheme();
                }
                requestContentHeight(ActivityDetailFragment.this);
            }
        });
        mediaBridge = new JsBridge(activity, binding.wvActivityDetail);
        // The name MediaClient must match the object that the script in evaluateContentHeight
        // calls.
        binding.wvActivityDetail.addJavascriptInterface(mediaBridge, "MediaClient");
        mediaBridge.setCallback(this);
        binding.wvActivityDetail.setWebViewClient(new CustomWebViewClient(activity) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                requestContentHeight(ActivityDetailFragment.this);
            }
        });

        // load activity detail page
        loadPage();
    }

    public final void evaluateContentHeight() {
        if (binding.wvActivityDetail == null) {
            return;
        }
        // Runs script inside the loaded page that reports the body's scroll height back through
        // the MediaClient interface.
        binding.wvActivityDetail.loadUrl("javascript:MediaClient.resize(document.body.scrollHeight)");
    }

    @Override
    public void onMessage(String message) {
        try {
            JSONObject jsonObj = JSON.parseObject(message);
            // Only messages shaped like funcType resize with parm.height are handled; any other
            // funcType is ignored.
            if (!"resize".equals(jsonObj.getString("funcType"))) {
                return;
            }
            JSONObject parmObj = jsonObj.getJSONObject("parm");
            float height = parmObj.getFloatValue("height");
            // The reported height is padded by 20 before use, so a report of 600 becomes 620.
            updateWebHeight(height + 20);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public final void loadPage() {
        if (binding == null || detailEntity == null) {
            return;
        }
        binding.wvActivityDetail.loadUrl(detailEntity.contentLink);
        fillTopics();
        fillConditions();
    }

    /**
     * Re-sends user info if the bridge has flagged a request for it, then tells the page to use
     * dark or light mode according to the current night-mode setting.
     */
    public void refreshTheme() {
        if (mediaBridge.userInfoRequested) {
            mediaBridge.pushUserInfo();
        }
        mediaBridge.setLdMode(NightModeUtil.isDark(activity) ? "dark" : "light");
    }

    /**
     * Replaces the entity and reloads the page and tag views from it; a null entity leaves the
     * screen as it was, because loadPage returns early.
     */
    public void setDetailEntity(ActivityDetailEntity detailEntity) {
        this.detailEntity = detailEntity;

        loadPage();
    }

    public void updateWebHeight(float height) {
        if (binding.wvActivityDetail == null) {
            return;
        }

        // Non-positive heights and heights not above the current value are dropped, so repeated
        // reports of the same size do nothing.
        if (height <= 0) return;
        LogUtil.e("MediaClient", "height = " + height);
        if (webViewHeight >= height) return;
        webViewHeight = height;
        // Each accepted report schedules resizeWebView one second later, and that method reads
        // webViewHeight when it runs, so several reports within the second all settle on the
        // largest.
        binding.wvActivityDetail.postDelayed(this::resizeWebView, 1000);
    }

    private void resizeWebView() {
        // Skipped once the host activity is finishing, since the delayed call can run after the
        // screen starts closing.
        if (binding.wvActivityDetail != null && activity != null && !activity.isFinishing()) {
            binding.wvActivityDetail.measure(0, 0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.wvActivityDetail.getLayoutParams();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Converts to physical pixels with the display density: 620 at density 3.0 gives 1860.
            // The cast requires the WebView's parent to be a LinearLayout.
            layoutParams.height = (int) (webViewHeight * metrics.density);
            binding.wvActivityDetail.setLayoutParams(layoutParams);
        }
    }

    /**
     * 参与条件
     */
    public final void fillConditions() {
        if (detailEntity == null) {
            return;
        }
        List<DegreeInfo> degreeInfoList = detailEntity.degreeInfoList;
        // With no degree entries the label shows the no-conditions text and the level view is not
        // bound.
        if (degreeInfoList == null || degreeInfoList.size() == 0) {
            binding.tvParticipationConditions.setText(R.string.no_conditions);
            return;
        }
        binding.tvParticipationConditions.setText(R.string.activity_restrictions);
        List<String> param = new ArrayList<>();
        for (int i = 0; i < degreeInfoList.size(); i++) {
            // Each degree's alias becomes one tag in mTvLevel, in list order.
            param.add(degreeInfoList.get(i).alias);
        }
        binding.mTvLevel.bindData(param);
    }

    /**
     * 填充参与话题
     */
    public final void fillTopics() {
        if (detailEntity == null) {
            return;
        }

        List<TaskEntity> entities = detailEntity.taskEntityList;
        // With no tasks the topic view is left untouched, so no click listener is set either.
        if (entities == null || entities.size() == 0) {
            return;
        }

        List<String> params = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            // Task names are wrapped in # marks, so a task named Travel shows as #Travel#. Tag
            // positions follow task positions one to one, and onTaskClicked relies on that.
            params.add("#" + entities.get(i).taskName + "#");
        }
        binding.mTvTopic.bindData(params);
        binding.mTvTopic.setOnItemClickListener(this::onTopicClicked);
    }

    /**
     * The tag text is ignored; only the index selects the task.
     */
    private void onTopicClicked(int index, String value) {
        onTaskClicked(index);
    }

    /**
     * 点击任务
     */
    public final void onTaskClicked(int index) {
        if (detailEntity == null) {
            return;
        }
        List<TaskEntity> taskEntities = detailEntity.taskEntityList;
        if (taskEntities == null || taskEntities.size() == 0) {
            return;
        }

        // Login is checked first: a logged-out user is sent to login and none of the state checks
        // run.
        if (!AccountUtils.isLogin(activity)) {
            LoginHelper.startLogin(activity);
            return;
        }
        // The state is compared as text. Values 0 and 2 each stop with their own toast, and any
        // other value continues to the publish check.
        String activityState = String.valueOf(detailEntity.state);
        if ("0".equals(activityState)) {
            CustomToastUtils.show(activity, R.string.not_start_activity_hint);
            return;
        }

        if ("2".equals(activityState)) {
            CustomToastUtils.show(activity, R.string.end_activity_hint);
            return;
        }

        // A publishEnable of 0 blocks publishing with a toast.
        if (detailEntity == null || detailEntity.publishEnable == 0) {
            CustomToastUtils.show(activity, R.string.contribute_hint);
            return;
        }

        // The index is the topic tag position, which maps one to one onto taskEntityList.
        TaskEntity taskEntity = detailEntity.taskEntityList.get(index);
        ActivityUtils.publishBlog(activity, taskEntity);
    }
}
