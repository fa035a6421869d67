/*
 * Centered dialog that cannot be dismissed by back press or outside touch, offering the update
 * described by an UpdateEntity and downloading it with an ApkUpdater. The Update button's tag
 * records a small state machine: "0" idle, "1" downloading, "2" finished. Listener callbacks
 * change that state by posting UI updates through the button. A listener is attached only for a
 * forced update opened from an Activity. In that case the user is sent to the home screen while
 * the dialog stays, so a later tap can open the finished APK. In every other case the dialog is
 * cancelled once the ApkUpdater is created.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import app.base.CommonDialog;
import app.download.ApkUpdater;
import app.download.DownloadListener;

import com.drabetro.client.data.model.UpdateEntity;
import com.drabetro.client.databinding.UpdateApkLayoutBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class UpdateDialog extends CommonDialog {
    public Context context;
    public UpdateEntity update;
    public UpdateApkLayoutBinding binding;
    public ApkUpdater downloader;
    /**
     * Set by onDownloadStart and cleared on completion or error. While it is true, taps on Update
     * return immediately.
     */
    public boolean downloading;
    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    public UpdateDialog(@NonNull Context context, UpdateEntity update) {
        this(context, R.style.CommonDialogStyle);
        this.update = update;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpdateApkLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupDialog();
    }
    public final void setupDialog() {
        // Back press and outside touches cannot close it. Only the Later button, or an Update tap
        // that is not a forced Activity case, calls cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(window.getAttributes());
        initViews();
    }
    /**
     * 初始化按钮视图
     */
    public final void initViews() {
        // Tag "0" marks the idle state; onUpdateClick checks for "2" through tryResumeDownload.
        binding.tvUpdateNow.setTag("0");
        binding.tvUpVersionDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvUpdateLater.setOnClickListener(this::onLaterClick);
        binding.tvUpdateNow.setOnClickListener(this::onUpdateClick);
        // A forced update hides Later, leaving Update as the only control.
        if (update.forceUpdate) binding.tvUpdateLater.setVisibility(View.GONE);
        binding.tvUpVersionDesc.setText(update.description);
        binding.tvVersion.setText("V" + update.version);
    }
    private void onLaterClick(View view) {
        cancel();
    }
    private void onUpdateClick(View view) {
        if (downloading) {
            // 下载中
            return;
        }
        // A finished download opens the APK instead of downloading again.
        if (tryResumeDownload())
            return;
        CustomToastUtils.show(context, R.string.download_background_hint);
        DownloadListener listener = null;
        // When this stays null, download progress never reaches this dialog, which that branch
        // cancels anyway.
        if (context instanceof Activity && update.forceUpdate) {
            listener = new DownloadListener() {
                @Override
                public void onStart() {
                    onDownloadStart();
                }
                @Override
                public void onProgress(int progress) {
                }
                @Override
                public void onComplete(String result) {
                    onDownloadComplete();
                }
                @Override
                public void onError(String error) {
                    // An error clears the busy flag and puts the button back to idle so a later
                    // tap can retry.
                    downloading = false;
                    if (binding != null && binding.tvUpdateNow != null) {
                        binding.tvUpdateNow.post(UpdateDialog.this::showDownloadIdle);
                    }
                }
            };
        }
        // Each fresh request replaces any earlier downloader. For example, after onError resets
        // the tag to "0", the next tap creates a new one.
        downloader = new ApkUpdater(context, update.url, listener);
        if (context instanceof Activity && update.forceUpdate) {
            // A forced update sends the user to the home screen without cancelling, so the button
            // keeps receiving state changes.
            goToHome();
        } else {
            cancel();
        }
    }
    public final boolean tryResumeDownload() {
        // Returns true only when a downloader exists and the button carries the finished tag "2".
        if (downloader != null && binding != null && "2".equals(binding.tvUpdateNow.getTag())) {
            downloader.openApk();
            return true;
        }
        return false;
    }
    public final void onDownloadStart() {
        this.downloading = true;
        if (binding != null && binding.tvUpdateNow != null) {
            // Posting through the button runs the tag and text change on the UI thread, whichever
            // thread calls the listener.
            binding.tvUpdateNow.post(this::showDownloading);
        }
    }
    private void showDownloading() {
        binding.tvUpdateNow.setTag("1");
        // Disabled while downloading, so further taps cannot reach onUpdateClick.
        binding.tvUpdateNow.setEnabled(false);
        binding.tvUpdateNow.setText(R.string.updating_background);
    }
    public final void onDownloadComplete() {
        this.downloading = false;
        if (binding != null && binding.tvUpdateNow != null) {
            binding.tvUpdateNow.post(this::showDownloadFinished);
        }
    }
    private void showDownloadIdle() {
        binding.tvUpdateNow.setTag("0");
        binding.tvUpdateNow.setText(R.string.update_apk_now);
        binding.tvUpdateNow.setEnabled(true);
    }
    private void showDownloadFinished() {
        binding.tvUpdateNow.setTag("2");
        binding.tvUpdateNow.setText(R.string.download_finished);
        binding.tvUpdateNow.setEnabled(true);
    }
    public final void goToHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // ACTION_MAIN with the HOME category opens the launcher's home screen, moving the app to
        // the background during a forced download.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }
}
