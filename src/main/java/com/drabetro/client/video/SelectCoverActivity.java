/*
 * Lets the user crop a 16:9 cover from the image file named in the "coverPath" extra, and returns
 * the result to the caller under "cover_path". Saving writes the cropped bitmap as a JPEG to a
 * path from PathUtils and returns that path with RESULT_OK. Cancel or back returns RESULT_OK with
 * an empty path, and a failed write returns -101. initData and loadData depend on the views that
 * initViews looks up.
 */
package com.drabetro.client.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.video.edit.utils.listener.OnTitleBarClickListener;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.NvDensityUtil;
import com.drabetro.client.video.utils.PathUtils;
import com.drabetro.client.video.utils.Util;
import com.drabetro.client.video.view.EditTitleBar;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.pdmi.studio.newmedia.people.video.R;

import java.io.File;
import java.io.FileOutputStream;

public class SelectCoverActivity extends BaseActivity {

    public ClipImageView backgroundView;
    public ClipImageView clipView;
    public TextView clipSizeText; // 对应裁剪的分辨率
    public EditTitleBar titleBar;
    /**
     * Set only by saveCover; initData reads the incoming image path into a local variable of the
     * same name instead.
     */
    public String coverPath; // 对应裁剪图片保存路径

    public NvsLiveWindow liveWindow;
    public NvsTimeline timeline;
    /**
     * Timeline time that onResume seeks to when a streaming context is present.
     */
    public long seekPosition;
    public NvsStreamingContext streamingContext2;

    @Override
    public int getLayoutId() {
        return R.layout.nv_select_cover;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String coverPath = bundle.getString("coverPath");
                // Both image views load the same file; the saved crop is taken from
                // backgroundView.
                backgroundView.setImageURI(Uri.fromFile(new File(coverPath)));
                clipView.setImageURI(Uri.fromFile(new File(coverPath)));
            }
        }
    }

    @Override
    public void loadData() {
        titleBar.setOnTitleBarClickListener(new OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                // 点击取消
                Intent intent = new Intent();
                // Cancelling still returns RESULT_OK, with an empty path telling the caller that
                // no new cover was made.
                intent.putExtra("cover_path", "");
                setResult(RESULT_OK, intent);
            }

            @Override
            public void onRightClick() {
                // 点击保存
                saveCover();
            }

            @Override
            public void onCenterClick() {

            }
        });

        backgroundView.setCLipImageListener(new ClipImageView.OnClipListener() {
            @Override
            public void onClipSizeChanged(int width, int height) {
                clipSizeText.setText("已经截取分辨率：" + width + "*" + height); // 已经截取分辨率
            }
        });
    }

    @Override
    public void initListeners() {
        titleBar.setTextCenter(R.string.clip_cover);
        titleBar.updateLayout();
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.title_bar);
        backgroundView = findViewById(R.id.image_background_view);
        // The crop frame is fixed at 16:9 with 15dp of padding, and the area outside it is not
        // dimmed.
        backgroundView.setAspectRatio(16, 9);
        backgroundView.setMaskColor(Color.TRANSPARENT);
        backgroundView.setClipPadding(NvDensityUtil.dip2px(this, 15));

        clipView = findViewById(R.id.clip_image_view);
        // Preview height is 9/16 of the screen width, truncated; for example, 1080px gives 607.
        clipView.getLayoutParams().height = (int) (NvDensityUtil.getScreenWidth(this) * 9.0f / 16);
        clipSizeText = findViewById(R.id.clip_size_text);
        int heightPixels = NvDensityUtil.getScreenHeight(this) - NvDensityUtil.dip2px(this, 64);
        // Places the size text 25dp below the bottom of the crop frame, treating the frame as
        // centred in the screen height minus 64dp. At 1080x1920 and density 3: (1920 - 192) / 2 =
        // 864; the frame height (1080 - 90) * 9 / 16 = 556 has a half of 278; adding 75 gives
        // 1217px.
        int topMargin = heightPixels / 2 + (NvDensityUtil.getScreenWidth(this) - NvDensityUtil.dip2px(this, 15) * 2) * 9 / 16 / 2 + NvDensityUtil.dip2px(this, 25);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) clipSizeText.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        clipSizeText.setLayoutParams(layoutParams);
    }

    public final void saveCover() {
        coverPath = PathUtils.getCoverImagePath();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(coverPath);
        } catch (Exception e) {
            // If the file can't be opened, the caller gets -101 and no bitmap is requested.
            setResult(-101, getIntent());
            return;
        }

        try {
            Bitmap bitmap = backgroundView.getClipBitmap();
            // Written as a JPEG at quality 80; the bitmap is recycled afterwards because it is no
            // longer needed once written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            Intent intent = new Intent();
            intent.putExtra("cover_path", coverPath);
            setResult(RESULT_OK, intent);

        } catch (Exception e) {
            // Any failure while cropping or compressing returns -101 with the launching intent;
            // the stream is closed in every case.
            setResult(-101, getIntent());
        } finally {
            Util.close(outputStream);
        }
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before the activity finishes, because a result set afterwards
        // does not reach the caller.
        Intent intent = new Intent();
        intent.putExtra("cover_path", "");
        setResult(RESULT_OK, intent);

        AppManager.getInstance().finishActivity();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // Only when a streaming context has been set, this reattaches the timeline to the live
        // window, clears the playback callback and seeks to seekPosition.
        if (streamingContext2 != null) {
            streamingContext2.connectTimelineWithLiveWindow(timeline, liveWindow);
            streamingContext2.setPlaybackCallback(null);
            streamingContext2.seekTimeline(timeline, seekPosition, 1, 4);
        }

        super.onResume();
    }
}
