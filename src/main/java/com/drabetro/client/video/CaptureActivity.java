package com.drabetro.client.video;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.media.editor.video.data.EditClip;
import app.media.editor.video.data.VideoEditSession;

import com.drabetro.client.databinding.ActivityCaptureBinding;
import com.drabetro.client.video.base.BasePermissionActivity;
import com.drabetro.client.video.selectMedia.NvSelectVideoActivity;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.PathUtils;
import com.drabetro.client.video.utils.TimeFormatUtil;
import com.drabetro.client.video.utils.ToastUtil;
import com.drabetro.client.video.utils.Util;
import com.meicam.sdk.NvsStreamingContext;
import com.pdmi.studio.newmedia.people.video.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 拍摄页：摄像头画面显示在 liveWindow 里，点一下开始录一段、再点一下停止，可以录多段、删除最后一段；
 * 下一步把录好的片段 (竖屏 9:16) 放进编辑 Session 带到 VideoEditActivity. 本地相册 opens the video
 * picker, which goes on to the editor itself.
 */
public class CaptureActivity extends BasePermissionActivity implements NvsStreamingContext.CaptureDeviceCallback,
        NvsStreamingContext.CaptureRecordingDurationCallback {

    public ActivityCaptureBinding binding;
    /**
     * The recorded clips in order, and the length of each in microseconds.
     */
    public List<String> clipPaths = new ArrayList<>();
    public List<Long> clipDurations = new ArrayList<>();
    public String recordingPath;
    public long recordingDuration;
    public boolean recording;
    public int deviceIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public List<String> getRequiredPermissions() {
        return new ArrayList<>(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO));
    }

    @Override
    public void initViews() {
        binding = ActivityCaptureBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // 美颜和贴纸 are not offered here.
        binding.beautyLayout.setVisibility(View.GONE);
        binding.stickerTitle.setVisibility(View.GONE);
        binding.imageAutoFocusRect.setVisibility(View.GONE);
        binding.switchFacingLayout.setVisibility(View.GONE);
        updateClipViews();
    }

    @Override
    public void initListeners() {
        binding.closeButton.setOnClickListener(this);
        binding.startLayout.setOnClickListener(this);
        binding.deleteLayout.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.localLayout.setOnClickListener(this);
        binding.flashLayout.setOnClickListener(this);
        binding.switchFacingLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        streamingContext.setCaptureDeviceCallback(this);
        streamingContext.setCaptureRecordingDurationCallback(this);
        streamingContext.connectCapturePreviewWithLiveWindow(binding.liveWindow);
    }

    /**
     * The preview starts in onResume once the camera and microphone may be used.
     */
    @Override
    public void loadData() {
        if (!hasAllPermissions()) {
            checkPermissions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasAllPermissions()) {
            startPreview();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recording) {
            streamingContext.stopRecording();
        }
    }

    @Override
    public void onDestroy() {
        // Null when BaseActivity finished the screen before making it.
        if (streamingContext != null) {
            streamingContext.setCaptureDeviceCallback(null);
            streamingContext.setCaptureRecordingDurationCallback(null);
            streamingContext.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted() {
    }

    @Override
    public void onPermissionsDenied() {
        ToastUtil.showToastCenter(this, getString(R.string.camera_permission), 0xfff53421);
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onPermissionsSettingsReturned() {
        if (!hasAllPermissions()) {
            AppManager.getInstance().finishActivity(this);
        }
    }

    /**
     * Opens the back camera (the first one when there is none), or the one chosen by switching.
     */
    public void startPreview() {
        int count = streamingContext.getCaptureDeviceCount();
        if (count == 0) {
            ToastUtil.showToastCenter(this, "没有可用的摄像头", 0xfff53421);
            return;
        }
        if (deviceIndex < 0 || deviceIndex >= count) {
            deviceIndex = 0;
            for (int i = 0; i < count; i++) {
                if (streamingContext.isCaptureDeviceBackFacing(i)) {
                    deviceIndex = i;
                    break;
                }
            }
        }
        binding.switchFacingLayout.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // 2: high capture resolution grade
        if (!streamingContext.startCapturePreview(deviceIndex, 2, 0, null)) {
            ToastUtil.showToastCenter(this, "无法打开摄像头", 0xfff53421);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.closeButton) {
            AppManager.getInstance().finishActivity(this);
        } else if (v == binding.startLayout) {
            toggleRecording();
        } else if (v == binding.deleteLayout) {
            deleteLastClip();
        } else if (v == binding.next) {
            startVideoEdit();
        } else if (v == binding.localLayout) {
            if (!recording) {
                startActivity(new Intent(this, NvSelectVideoActivity.class));
            }
        } else if (v == binding.flashLayout) {
            streamingContext.toggleFlash(!streamingContext.isFlashOn());
            binding.flashButton.setSelected(streamingContext.isFlashOn());
        } else if (v == binding.switchFacingLayout) {
            if (!recording) {
                deviceIndex = (deviceIndex + 1) % streamingContext.getCaptureDeviceCount();
                startPreview();
            }
        }
    }

    /**
     * Starts a new clip, or stops the one being recorded (it is kept in onCaptureRecordingFinished).
     */
    public void toggleRecording() {
        if (recording) {
            streamingContext.stopRecording();
            return;
        }
        String path = PathUtils.getRecordVideoPath();
        if (path == null || !streamingContext.startRecording(path)) {
            ToastUtil.showToastCenter(this, "录制失败", 0xfff53421);
            return;
        }
        recordingPath = path;
        recordingDuration = 0;
        recording = true;
        updateClipViews();
    }

    public void deleteLastClip() {
        if (recording || clipPaths.isEmpty()) {
            return;
        }
        int last = clipPaths.size() - 1;
        new File(clipPaths.remove(last)).delete();
        clipDurations.remove(last);
        updateClipViews();
    }

    /**
     * Puts the clips into a new edit session, portrait 9:16, and opens the editor.
     */
    public void startVideoEdit() {
        if (recording || clipPaths.isEmpty()) {
            return;
        }
        ArrayList<EditClip> clips = new ArrayList<>();
        for (String path : clipPaths) {
            EditClip clip = new EditClip();
            clip.setPath(path);
            clips.add(clip);
        }
        VideoEditSession.getInstance().release();
        VideoEditSession.getInstance().setResolution(Util.getVideoEditResolution(4));
        VideoEditSession.getInstance().setClips(clips);
        VideoEditSession.getInstance().setOrientation(4);
        AppManager.getInstance().jumpActivity(this, VideoEditActivity.class, null);
    }

    public long recordedDuration() {
        long total = 0;
        for (long duration : clipDurations) {
            total += duration;
        }
        return total;
    }

    /**
     * Recording time, record button text, and delete/next (only with clips and while not
     * recording).
     */
    public void updateClipViews() {
        binding.recordTime.setText(TimeFormatUtil.formatUsToString2(recordedDuration() + (recording ? recordingDuration : 0)));
        binding.startText.setText(recording ? "停止" : "拍摄");
        binding.startRecordingImage.setSelected(recording);
        int clipVisibility = !recording && !clipPaths.isEmpty() ? View.VISIBLE : View.INVISIBLE;
        binding.deleteLayout.setVisibility(clipVisibility);
        binding.next.setVisibility(clipVisibility);
        // The next button's word stands beside it in the same box, shown and hidden with it.
        ((View) binding.next.getParent()).setVisibility(clipVisibility);
        binding.localLayout.setVisibility(recording ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onCaptureRecordingDuration(int captureDeviceIndex, long duration) {
        recordingDuration = duration;
        updateClipViews();
    }

    @Override
    public void onCaptureRecordingFinished(int captureDeviceIndex) {
        recording = false;
        if (recordingPath != null && new File(recordingPath).exists()) {
            clipPaths.add(recordingPath);
            clipDurations.add(recordingDuration);
        }
        recordingPath = null;
        updateClipViews();
    }

    @Override
    public void onCaptureRecordingError(int captureDeviceIndex) {
        recording = false;
        if (recordingPath != null) {
            new File(recordingPath).delete();
            recordingPath = null;
        }
        updateClipViews();
        ToastUtil.showToastCenter(this, "录制失败", 0xfff53421);
    }

    @Override
    public void onCaptureDeviceError(int captureDeviceIndex, int errorCode) {
        ToastUtil.showToastCenter(this, "摄像头出错", 0xfff53421);
    }

    @Override
    public void onCaptureDeviceCapsReady(int captureDeviceIndex) {
    }

    @Override
    public void onCaptureDevicePreviewResolutionReady(int captureDeviceIndex) {
    }

    @Override
    public void onCaptureDevicePreviewStarted(int captureDeviceIndex) {
    }

    @Override
    public void onCaptureDeviceStopped(int captureDeviceIndex) {
    }

    @Override
    public void onCaptureDeviceAutoFocusComplete(int captureDeviceIndex, boolean succeeded) {
    }
}
