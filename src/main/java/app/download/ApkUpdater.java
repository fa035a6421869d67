/*
 * Downloads an APK into app-specific external storage, shows its progress in one status-bar
 * notification, and then offers the file for installation. The constructor calls startDownload at
 * once. startDownload clears any old file, starts the FileDownloader and passes it an inner
 * listener. Each callback updates the notification and then forwards to the caller's listener. The
 * notification builder is created in onStart and reused by onProgress and by the finished
 * notification, so those callbacks rely on onStart running first.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.drabetro.common.FileUtils;
import com.drabetro.common.LogUtil;
import com.drabetro.common.NotificationUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ApkUpdater {

  public NotificationCompat.Builder notificationBuilder;
  /**
   * Every notify and cancel uses this one id, so each update replaces the same notification.
   */
  public final int notificationId = 0;
  public NotificationManager notificationManager;
  public Context context;
  public String url;
  /**
   * Field defaults are assigned before the constructor body runs, so prepareFile sees these values
   * when the constructor starts the download.
   */
  public String saveDirectory = "people";
  public String fileName = "colud.apk";
  public DownloadListener listener;
  public String apkPath;
  public FileDownloader downloader;
  /**
   * Wall-clock time when the download began, formatted as hours and minutes, for example 14:05.
   */
  public String startTime;

  public ApkUpdater(Context context, String url, DownloadListener listener) {
    this.context = context;
    this.url = url;
    this.listener = listener;
    downloader = new FileDownloader();
    // The download starts during construction, so changing saveDirectory or fileName afterwards
    // does not affect this download.
    startDownload();
  }

  /**
   * Returns null when nothing exists at apkPath, so callers must check the result before using it.
   */
  public final Intent createInstallIntent() {
    Intent intent = null;
    File file = new File(apkPath);
    if (!file.exists()) {
      return null;
    } else {
      intent = new Intent(Intent.ACTION_VIEW);
      // NEW_TASK lets the intent start from a non-activity context or from a notification.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // A content URI from the file provider replaces the raw path, and the read-grant flag lets
      // the installer open it.
      Uri fileUri = FileUtils.getSupportFileUri(context, "com.pdmi.studio.newmedia.people.video.fileprovider", file);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
      return intent;
    }
  }

  public final void prepareFile() {
    // With the defaults the target is the external files directory for "people", followed by the
    // separator and colud.apk.
    String basePath = context.getExternalFilesDir(saveDirectory) + File.separator;
    String pathPlusName = basePath + fileName;
    File file = new File(pathPlusName);
    // Any existing file at the target is removed, so the path starts empty before the download
    // writes to it.
    if (file.exists()) {
      file.delete();
    }
    apkPath = file.getAbsolutePath();
  }

  public final void startDownload() {
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
    startTime = formatter.format(curDate);
    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // prepareFile must run before download because it sets apkPath, which the downloader writes to
    // and createInstallIntent later reads.
    prepareFile();
    downloader.download(url, apkPath, new DownloadListener() {

      @Override
      public void onComplete(String path) {
        // The finished notification asks to install the downloaded file.
        showFinishedNotification();
        // The caller's listener is optional, and every callback skips it when it is null.
        if (listener != null) {
          listener.onComplete(path);
        }
      }

      @Override
      public void onError(String msg) {
        // On failure the progress notification is removed instead of staying at its last value.
        if (notificationManager != null) {
          notificationManager.cancel(notificationId);
        }
        if (listener != null) {
          listener.onError(msg);
        }
      }

      @Override
      public void onProgress(int progress) {
        LogUtil.e("dev", "progress = " + progress);
        // Progress is read as a percentage, so 45 fills the bar 45 of 100. notificationBuilder is
        // only set in onStart, so this needs onStart to have run.
        notificationBuilder.setProgress(100, progress, false);
        notificationManager.notify(notificationId, notificationBuilder.build());
      }

      @Override
      public void onStart() {
        showProgressNotification();
        if (listener != null) {
          listener.onStart();
        }
      }
    });
  }

  public void openApk() {
    Intent intent = createInstallIntent();
    if (intent == null) return;
    context.startActivity(intent);
  }

  public final void showFinishedNotification() {
    Intent i = createInstallIntent();
    // No notification is shown when the file is missing at apkPath.
    if (i == null) return;

    if (notificationManager != null) {
      notificationBuilder.setContentTitle(context.getString(R.string.download_finished));
      // Tapping the notification launches the install intent through an immutable PendingIntent
      // with request code 0.
      PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i,
          PendingIntent.FLAG_IMMUTABLE);
      Notification notification = notificationBuilder.setContentIntent(pendingIntent).build();
      // Plain assignment replaces all flags, including the ongoing flag set for the progress
      // notification, so the finished notification can be dismissed and goes away when tapped.
      notification.flags = Notification.FLAG_AUTO_CANCEL;
      notificationManager.notify(notificationId, notification);
    }
  }

  public final void showProgressNotification() {
    CharSequence tickerText = context.getString(R.string.updating_background);
    notificationBuilder = new NotificationCompat.Builder(context, "notification_drabetro")
        .setSmallIcon(com.drabetro.common.R.mipmap.ic_launcher)
        .setContentTitle(context.getString(R.string.updating_background))
        .setProgress(100, 0, false);
    notificationBuilder.setTicker(tickerText);
    // The channel is created before notify because recent Android versions do not show a
    // notification whose channel is unregistered.
    NotificationUtils.createNotificationChannel(notificationManager, "notification_drabetro");
    // Only the first post alerts, so later updates with the same id refresh silently. The ongoing,
    // non-auto-cancel settings keep the notification pinned while the download runs.
    notificationBuilder.setOnlyAlertOnce(true);
    notificationBuilder.setAutoCancel(false);
    notificationBuilder.setOngoing(true);
    notificationManager.notify(notificationId, notificationBuilder.build());
  }

}
