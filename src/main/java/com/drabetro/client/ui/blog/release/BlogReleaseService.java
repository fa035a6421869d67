/*
 * Runs a blog video release as a foreground service. It uploads the cover image, then the video
 * file, then creates or updates the blog entry on the media platform. The BlogReleaseEntity from
 * the start intent carries state across these steps. Each step records its result on it (uploaded
 * URLs, success flags, progress, failed, published) and posts the same object on EventBus so
 * listeners can follow along. Steps already marked as succeeded are skipped, so a partly done
 * entity resumes where it stopped. A successful publish or update stops the service, while
 * failures leave it running with failed set.
 */
package com.drabetro.client.ui.blog.release;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.api.captcha.MediaPlatformApi;
import app.manager.FileDownloader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FileUtils;
import com.drabetro.common.LogUtil;
import com.drabetro.common.NotificationUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class BlogReleaseService extends Service {
    /**
     * Created anew for each start command and cancelled in onDestroy.
     */
    public FileDownloader uploader;
    public BlogReleaseEntity releaseEntity;

    public static final String TAG = BlogReleaseService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in onCreate so the foreground notification is shown before any upload starts.
        startForegroundNotification();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the application flag that onStartCommand set to true.
        setUploading(false);
        if (uploader != null) {
            uploader.cancelTask();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A null intent carries no entity, so this start id is stopped and the service asks
            // not to be restarted.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        uploader = FileDownloader.create(this);
        releaseEntity = (BlogReleaseEntity)intent.getSerializableExtra("BlogReleaseEntity");
        // Clears a failure left by an earlier attempt so listeners see a fresh run.
        releaseEntity.failed = false;
        // A cover uploaded on an earlier run skips straight to the video step.
        if (releaseEntity.coverUploadSuccess) {
            uploadVideo();
        }
        else{
            uploadCover();
        }
        // Records on the application, through its userAgreed field, that a release is running;
        // onDestroy resets it.
        setUploading(true);
        return super.onStartCommand(intent, flags, startId);
    }

    public final void setUploading(boolean isUploading) {
        // The flag is touched only when the application is a CloudBlobApplication.
        if (getApplication() instanceof CloudBlobApplication)
            ((CloudBlobApplication) getApplication()).userAgreed = isUploading;
    }

    // 以前台服务显示发布中的通知
    public final void startForegroundNotification() {
        String channelId = "upload_service";
        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationUtils.createNotificationChannel(manager, channelId);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(com.drabetro.common.R.mipmap.ic_launcher)
                .setContentTitle(getString(com.umeng.umzid.R.string.app_name))
                .setTicker(getString(com.umeng.umzid.R.string.app_name))
                .setContentText(getString(R.string.blog_video_publishing));
        Notification notification = builder.build();
        // Notification id 1 is bound to this service while it runs in the foreground.
        startForeground(1, notification);

    }

    public final void publishOrUpdate() {
        // An existing works entity with status 14 goes to updateVideo; anything else, including no
        // works entity, creates a new video.
        if (releaseEntity.blogWorksEntity != null && 14 == releaseEntity.blogWorksEntity.status) {
            updateBlog();
        } else {
            publishBlog();
        }
    }

    // 发布视频
    public final void publishBlog() {
        MediaPlatformApi.getInstance(this).createVideo(releaseEntity, response -> handlePublishResponse(response));
    }

    // 处理数据
    private void handlePublishResponse(String response) {
        try {
            JSONObject responseObject = JSON.parseObject(response);
            int code = responseObject.getIntValue("code");
            // On code 0 the application's task is cleared, the returned data string is shown,
            // published is set and posted, and the service stops.
            if (code == 0) {
                ((CloudBlobApplication) getApplication()).setTask(null);
                CustomToastUtils.show(this, responseObject.getString("data"));
                // 发布成功
                releaseEntity.published = true;
                EventBus.getDefault().post(releaseEntity);
                stopSelf();
                return;
            } else if (20026 == code) {
                CustomToastUtils.show(this, responseObject.getString("message"));
                releaseEntity.failed = true;
                EventBus.getDefault().post(releaseEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on any other code or a parse error.
        releaseEntity.failed = true;
        EventBus.getDefault().post(releaseEntity);
        CustomToastUtils.show(this, getString(R.string.submit_fail));

    }

    public final void updateBlog() {
        MediaPlatformApi.getInstance(this).updateVideo(releaseEntity, response -> handleUpdateResponse(response));
    }

    // 处理更新结果
    private void handleUpdateResponse(String response) {
        try {
            JSONObject responseObject = JSON.parseObject(response);
            int code = responseObject.getIntValue("code");
            // Unlike publishing, update has no special error code, so any non-zero code gives the
            // generic failure toast.
            if (code == 0) {
                ((CloudBlobApplication) getApplication()).setTask(null);
                CustomToastUtils.show(this, responseObject.getString("data"));
                releaseEntity.published = true;
                EventBus.getDefault().post(releaseEntity);
                stopSelf();
                return;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        releaseEntity.failed = true;
        EventBus.getDefault().post(releaseEntity);
        CustomToastUtils.show(this, getString(R.string.submit_fail));
    }

    public final void uploadVideo() {
        if (releaseEntity == null) {
            return;
        }
        // Skips the upload when an earlier run already uploaded the video.
        if (releaseEntity.videoUploadSuccess) {
            publishOrUpdate();
            return;
        }
        // The local path held in videoUrl is turned into a content Uri through the app's
        // FileProvider authority.
        Uri videoUri = FileUtils.getSupportFileUri(this,  "com.pdmi.studio.newmedia.people.video.fileprovider", new File(releaseEntity.videoUrl));
        // A missing video file shows a toast and marks the entity as failed.
        if (videoUri == null) {
            releaseEntity.failed = true;
            EventBus.getDefault().post(releaseEntity);
            CustomToastUtils.show(this, R.string.video_not_exist);
            return;
        }

        uploader.download(videoUri, new FileDownloader.DownloadListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String url) {
                // videoUrl is overwritten with the returned URL, and the success flag lets a later
                // run skip this upload.
                releaseEntity.videoUrl = url;
                releaseEntity.videoUploadSuccess = true;
                EventBus.getDefault().post(releaseEntity);
                // Continues with creating or updating the blog entry.
                startPublish(BlogReleaseService.this);
            }

            @Override
            public void onError() {
                releaseEntity.failed = true;
                EventBus.getDefault().post(releaseEntity);
                CustomToastUtils.show(BlogReleaseService.this, getString(R.string.upload_fail));
            }

            @Override
            public void onProgress(int percent) {
                // The cover upload writes the same progress field, so its value reflects whichever
                // upload is running.
                releaseEntity.progress = percent;
                EventBus.getDefault().post(releaseEntity);
                LogUtil.e(TAG, "progress = " + percent);
            }
        });

    }

    /**
     * Static helper that lets the anonymous upload listeners call back into this service instance.
     */
    public static void startPublish(BlogReleaseService blogReleaseService) {
        blogReleaseService.publishOrUpdate();
    }

    public static void startVideoUpload(BlogReleaseService blogReleaseService) {
        blogReleaseService.uploadVideo();
    }

    public final void uploadCover() {
        Uri coverUri = FileUtils.getSupportFileUri(this, "com.pdmi.studio.newmedia.people.video.fileprovider", new File(releaseEntity.thumbnail));
        // A cover whose Uri cannot be resolved is skipped, and the flow goes on to the video
        // instead of failing.
        if (coverUri == null || releaseEntity.coverUploadSuccess) {
            uploadVideo();
            return;
        }

        uploader.download(coverUri, new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String url) {
                // thumbnail now holds the uploaded URL; unlike the video step, no event is posted
                // on cover success.
                releaseEntity.thumbnail = url;
                releaseEntity.coverUploadSuccess = true;
                startVideoUpload(BlogReleaseService.this);
            }

            @Override
            public void onError() {
                // A cover failure ends the chain, so the video is not uploaded.
                releaseEntity.failed = true;
                EventBus.getDefault().post(releaseEntity);
                CustomToastUtils.show(BlogReleaseService.this, R.string.cover_upload_fail);
            }

            @Override
            public void onProgress(int percent) {
                releaseEntity.progress = percent;
                LogUtil.e(TAG, "progress = " + percent);
                EventBus.getDefault().post(releaseEntity);
            }
        });
    }

    public static String getTag() {
        return TAG;
    }

    public static BlogReleaseEntity getReleaseEntity(BlogReleaseService blogReleaseService) {
        return blogReleaseService.releaseEntity;
    }
}
