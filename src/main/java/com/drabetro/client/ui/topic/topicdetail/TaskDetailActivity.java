/*
 * Task detail screen: a header filled from events sent by its two list tabs, plus publish and
 * share actions. Each TaskDetailFragment posts a TaskDetailHolder after loading, and
 * onMessageEvent stores the task and fills the header. Publishing first checks the login and
 * camera/storage permissions, then asks PublishPresenter whether the task accepts a post. A pass
 * stores a TaskEntity on the application and opens capture. The EasyPermissions grant callback
 * opens the gallery instead, and the picked video goes to BlogReleaseActivity with the same task
 * data.
 */
package com.drabetro.client.ui.topic.topicdetail;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.manager.LoginHelper;
import app.model.TaskDetailHolder;
import app.dialog.CommonDialog;
import app.publish.PublishView;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.TaskDetailEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.ActivityTaskDetailBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.ui.topic.publish.PublishContract$IPublishPresenter;
import com.drabetro.client.ui.topic.publish.PublishPresenter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.Common;
import com.drabetro.common.FileUtils;
import com.drabetro.common.NightModeUtil;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class TaskDetailActivity extends BaseMvpActivity<ActivityTaskDetailBinding, PublishContract$IPublishPresenter> implements EasyPermissions.PermissionCallbacks, PublishView {

    /**
     * Built in initPresenter with ids "0" and "1"; its size sets how many list fragments
     * TaskDetailAdapter creates.
     */
    public List<MenuEntity> tabs;
    public String taskId;
    public ActivityResultLauncher<Intent> pickVideoLauncher;
    /**
     * Null until the first TaskDetailHolder without the deleted code arrives; the publish, share
     * and pick-result handlers return early while it is null.
     */
    public TaskDetailEntity taskDetail;

    @Override
    public void initViews() {
        // Reads tabs and taskId, so initPresenter must already have filled both, or the indicator
        // and adapter get null.
        super.initViews();
        if (NightModeUtil.isDark(mActivity)) {
            binding.ivTaskDetailTop.setImageResource(R.mipmap.home_top_bg_dark);
        } else {
            binding.ivTaskDetailTop.setImageResource(R.mipmap.home_top_bg);
        }
        binding.titleView.setBackgroundColor(Color.TRANSPARENT);
        binding.tabIndicator.init(mActivity, tabs, binding.viewPager);
        binding.tabIndicator.setStyle(false);
        TaskDetailAdapter adapter = new TaskDetailAdapter(getSupportFragmentManager(), tabs, taskId);
        binding.viewPager.setAdapter(adapter);
        // The publish row stays hidden until onMessageEvent shows it after a successful load.
        binding.llPublish.setOnClickListener(this::onPublishClick);
        binding.titleView.getMoreView().setVisibility(View.VISIBLE);
        binding.titleView.getMoreView().setOnClickListener(this::onShareClick);
    }

    private void onPublishClick(View view) {
        if (taskDetail == null) {
            return;
        }
        // Users who are not logged in are sent to login and must tap again afterwards; the click
        // does not resume.
        if (!AccountUtils.isLogin(mActivity)) {
            LoginHelper.startLogin(mActivity);
            return;
        }
        checkPermissions();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getIntent() != null) {
            // An intent without the extra leaves taskId null, and the adapter passes that null on
            // to both fragments.
            taskId = getIntent().getStringExtra("taskId");
        }
        // Registered here and unregistered in onDestroy; the fragments' first posts can only reach
        // a subscriber that is already registered.
        EventBus.getDefault()
                .register(this);
        // AndroidX needs registerForActivityResult to run before the activity is STARTED, so it is
        // set up here rather than when a result is needed.
        pickVideoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onPickVideoResult);
        tabs = new ArrayList<>();
        tabs.add(new MenuEntity("0", getString(R.string.newest)));
        tabs.add(new MenuEntity("1", getString(R.string.hottest)));
    }

    private void onShareClick(View view) {
        if (taskDetail == null) {
            return;
        }
        // Every field comes from taskDetail, which the null check above guarantees has loaded.
        ShareParams shareParams = new ShareParams.Builder().shareUrl(taskDetail.shareLink)
                .hasReportBtn(false)
                .id(taskId)
                .isMp(true)
                .contentType("task")
                .title(taskDetail.name).desc(taskDetail.brief)
                .build();
        ShareHelper.getInstance(mActivity)
                .showShareDialog(mActivity, shareParams);
    }

    public final void checkPermissions() {
        // Needs both camera and write-storage access; if either one is missing, the rationale
        // dialog is shown.
        if (EasyPermissions.hasPermissions(mActivity,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            onPermissionGranted();
        } else {
            showPermissionRationale();
        }
    }

    private void onPickVideoResult(ActivityResult result) {
        if (taskDetail == null) {
            return;
        }
        TaskEntity entity = new TaskEntity();
        entity.taskId = taskId;
        entity.taskName = taskDetail.name;
        // A cancelled pick does nothing. On RESULT_OK the content Uri is converted to a file path
        // for the release screen.
        if (result.getResultCode() == RESULT_OK) {
            Intent intent = new Intent(mActivity, BlogReleaseActivity.class);
            intent.putExtra("videoPath", FileUtils.getPath(mActivity, result.getData()
                    .getData()));
            intent.putExtra("TaskEntity", entity);
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        }
    }

    private void onPermissionGranted() {
        publish();
    }

    public final void publish() {
        // Sends the result to checkPublishResult through the presenter, and only a pass continues.
        presenter.publish(taskId);
    }

    @Override
    public PublishContract$IPublishPresenter createPresenter() {
        return new PublishPresenter(mActivity);
    }

    @Override
    public void checkPublishResult(boolean isPass) {
        if (isPass) {
            openCapture();
        }
    }

    public final void openCapture() {
        TaskEntity entity = new TaskEntity();
        entity.taskId = taskId;
        // taskDetail is non-null here, since the publish click returns early without it.
        entity.taskName = taskDetail.name;
        ((CloudBlobApplication) getApplication()).setTask(entity);
        // The task is stored on the application object before the capture screen starts.
        ActivityUtils.startCaptureActivity(mActivity);
    }

    public final void showPermissionRationale() {
        // Confirming the dialog calls onPermissionGranted and goes to publish directly; no
        // permission request is made from here.
        CommonDialog dialog = new CommonDialog(mActivity).setListener(this::onPermissionGranted);
        dialog.setHint(getString(R.string.use_record_video_permission_prompt));
        dialog.show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reached only through EasyPermissions after a system grant, and it leads to the gallery
        // pick rather than the publish check.
        ActivityUtils.openGallery(pickVideoLauncher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskDetailHolder taskDetailHolder) {
        if (taskDetailHolder == null) {
            return;
        }
        // 10008: the task content has been deleted
        if (taskDetailHolder.taskId == 10008) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.CONTENT_DELETE);
        } else {
            binding.loadingView.setLoadSuccessLayout();
            binding.llPublish.setVisibility(View.VISIBLE);
            // Stored before the header is filled; from here on, publish and share work.
            taskDetail = taskDetailHolder.taskDetail;
            binding.tvTaskName.setText(taskDetail.name);
            // The three counters are formatted with friendlyPv before display.
            binding.tvParticipantNumber.setText(Common.friendlyPv(taskDetail.userCount));
            binding.tvPhotographerWorks.setText(Common.friendlyPv(taskDetail.count));
            binding.tvWorksViews.setText(Common.friendlyPv(taskDetail.readCount));
            Glide.with(mActivity)
                    .load(taskDetail.thumb)
                    .placeholder(ContextCompat.getDrawable(mActivity, R.mipmap.icon_default_1_1))
                    .error(ContextCompat.getDrawable(mActivity, R.mipmap.icon_default_1_1))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivTaskThumb);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial just leaves
        // the screen as it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(mActivity).setRationale(R.string.file_read_write_permission)
                    .build()
                    .show();
        }
    }

    /**
     * The loading hooks are left empty; the screen's own loading view is driven by events.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
