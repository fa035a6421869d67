/*
 * Lets the user pick media from the device through NvVideoFragment and routes the single pick
 * onward. String extras read in initViews set the media type, the clip flag and the upload flag.
 * The media store is loaded once permissions are available, and the list goes to the fragment. A
 * pick is stored in mediaList and then does one of four things: a video opens blog release or the
 * editor, and an image opens the cover screen or is returned straight away. Abandoned or failed
 * picks clear itemPicked and mediaList so another item can be chosen.
 */
package com.drabetro.client.video.selectMedia;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.editor.video.data.EditClip;
import app.media.editor.video.data.VideoEditSession;
import app.video.ui.TipsClickListener;
import app.video.media.MediaLoader;

import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.video.SelectCoverActivity;
import com.drabetro.client.video.VideoEditActivity;
import com.drabetro.client.video.base.BasePermissionActivity;
import com.drabetro.client.video.selectMedia.fragment.NvVideoFragment;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.Logger;
import com.drabetro.client.video.utils.Util;
import com.drabetro.common.StatusBarHelper;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class NvSelectVideoActivity extends BasePermissionActivity {

    public final String TAG = "NvSelectVideoActivity";

    /**
     * Holds the picked item. startEditFromFirstVideo, openBlogRelease and buildEditClips read it.
     */
    public List<NvMediaInfo> mediaList = new ArrayList<>();

    /**
     * Selects loader type 1 (video) or 0 (images). It becomes false when the mediaType extra is
     * "image".
     */
    public boolean isVideo = true;

    public NvVideoFragment videoFragment;

    public NvsStreamingContext streamingContext;
    public ImageView closeButton;
    public TextView nextButton;
    public TextView titleText;

    public int mediaCount = 0;

    public boolean itemPicked = false;


    /**
     * Each flag becomes true only when its extra is the exact string "true". A missing or
     * different value leaves it false.
     */
    public boolean needClip = false;
    public boolean uploadVideo = false;

    @Override
    public int getLayoutId() {
        return R.layout.nv_activity_selectvideo;
    }

    @Override
    public void initData() {
        // Runtime permissions start at API 23. On older versions the media store is loaded right
        // away. Otherwise the load waits for onPermissionsGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否有权限
            if (hasAllPermissions()) {
                MediaLoader.loadByType(NvSelectVideoActivity.this, isVideo ? 1 : 0, new MediaLoader.LoadCallback() {
                    @Override
                    public void onLoaded(List<NvMediaInfo> mediaInfoList) {
                        // Uses videoFragment, which initViews creates.
                        videoFragment.refreshList(mediaInfoList, false);
                    }
                });
            } else {
                checkPermissions();
            }
        } else {
            //加载媒体库
            MediaLoader.loadByType(NvSelectVideoActivity.this, isVideo ? 1 : 0, new MediaLoader.LoadCallback() {
                @Override
                public void onLoaded(List<NvMediaInfo> mediaInfoList) {
                    videoFragment.refreshList(mediaInfoList, false);
                }
            });
        }

    }

    @Override
    public void loadData() {
        // Both buttons dispatch to onClick by view id.
        closeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        RelativeLayout relativeLayout = findViewById(R.id.title_layout);
        // 获取当前布局的LayoutParams
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        params.topMargin = StatusBarHelper.getStatusBarHeight(this);
        // 设置新的LayoutParams回View
        relativeLayout.setLayoutParams(params);
    }

    @Override
    public void initViews() {
        closeButton = (ImageView) findViewById(R.id.close_btn);
        nextButton = (TextView) findViewById(R.id.video_next_btn);
        titleText = (TextView) findViewById(R.id.title_text);

        // Without extras, the defaults stand: video mode, no clip step, no upload.
        if (getIntent() == null || getIntent().getExtras() == null) {
        } else {
            Bundle bundle = getIntent().getExtras();
            String mediaType = bundle.getString("mediaType");

            if (TextUtils.equals(mediaType, "image")) {
                isVideo = false;
                titleText.setText("所有照片");
            }

            String needClipString = bundle.getString("needClip");
            if (TextUtils.equals(needClipString, "true")) {
                needClip = true;
            }


            String uploadVideoString = bundle.getString("uploadVideo");
            if (TextUtils.equals(uploadVideoString, "true")) {
                uploadVideo = true;
            }
        }

        // The fragment is created whether or not extras were present.
        initVideoFragment();
    }

    @Override
    public void onPermissionsGranted() {
        Logger.e(TAG, "hasPermission: 所有权限都有了");
        //加载媒体库
        MediaLoader.loadByType(NvSelectVideoActivity.this, isVideo ? 1 : 0, new MediaLoader.LoadCallback() {
            @Override
            public void onLoaded(List<NvMediaInfo> mediaInfoList) {
                videoFragment.refreshList(mediaInfoList, false);
            }
        });
    }

    @Override
    public List<String> getRequiredPermissions() {
        return Util.getAllPermissionsList();
    }

    @Override
    public void onPermissionsSettingsReturned() {
        Logger.e(TAG, "noPromptPermission: 用户选择了不再提示");
    }

    @Override
    public void onPermissionsDenied() {
        Logger.e(TAG, "nonePermission: 没有允许权限");
        // The first two entries of permissions_tips are passed to the dialog. Its button finishes
        // through AppManager.
        String tips[] = getResources().getStringArray(R.array.permissions_tips);
        Util.showDialog(this, tips[0], tips[1], new TipsClickListener() {
            @Override
            public void onTipsButtoClick(View view) {
                AppManager.getInstance().finishActivity();
            }
        });
    }


    /**
     * Request 200 with RESULT_OK and non-null data has its cover_path forwarded to this activity's
     * caller. Any other request 200 result clears the pick so another item can be chosen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && (resultCode != RESULT_OK || data == null)) {
            itemPicked = false;
            mediaList.clear();
        }
        // For other request codes, these checks end the method, and nothing below acts on them.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        if (requestCode == 200) {
            Intent intent = new Intent();
            intent.putExtra("cover_path", data.getStringExtra("cover_path"));
            setResult(RESULT_OK, intent);
            AppManager.getInstance().finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.close_btn:
                AppManager.getInstance().finishActivity();
                break;
            case R.id.video_next_btn:
                if (mediaList == null || mediaList.isEmpty()) {
                    return;
                }
                mediaList.size();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public List<NvMediaInfo> getMediaListOrEmpty() {
        // Callers get a list even if the field was nulled.
        return mediaList != null ? mediaList : new ArrayList<>();
    }

    /**
     * Builds one EditClip per picked item, carrying only the file path.
     */
    public final ArrayList<EditClip> buildEditClips() {
        ArrayList<EditClip> clips = new ArrayList<>();

        List<NvMediaInfo> source = getMediaListOrEmpty();
        for (NvMediaInfo mediaInfo : source) {
            EditClip clip = new EditClip();
            clip.setPath(mediaInfo.getPath());
            clips.add(clip);
        }
        return clips;
    }

    /**
     * The edit session gets the resolution, clips and orientation before the editor opens. This
     * activity then finishes.
     */
    public final void startVideoEdit(int orientation) {
        // 把待处理的视频列表全部放到Session里，带入到编辑界面
        final ArrayList<EditClip> clips = buildEditClips();

        //设置分辨率
        VideoEditSession.getInstance().setResolution(Util.getVideoEditResolution(orientation));

        //设置clips视频数据
        VideoEditSession.getInstance().setClips(clips);

        // 设置编辑模式
        VideoEditSession.getInstance().setOrientation(orientation);

        //跳转视频编辑页面
        AppManager.getInstance().jumpActivity(this, VideoEditActivity.class, null);
        AppManager.getInstance().finishActivity();
    }

    public final void startEditFromFirstVideo() {
        if (mediaList == null || mediaList.size() == 0) {
            return;
        }

        streamingContext = NvsStreamingContext.getInstance();
        NvsAVFileInfo avFileInfo = streamingContext.getAVFileInfo(mediaList.get(0).getPath());
        // An unreadable file abandons the pick so another item can be tried.
        if (avFileInfo == null) {
            itemPicked = false;
            mediaList.clear();
            return;
        }
        // The session is released before the new resolution and clips are set.
        VideoEditSession.getInstance().release();
        NvsSize videoRes = avFileInfo.getVideoStreamDimension(0);
        int videoRotation = avFileInfo.getVideoStreamRotation(0);
        // For rotation values 1 and 3, width and height are swapped before comparing. A 1920x1080
        // stream with rotation 1 becomes 1080x1920.
        if (videoRotation == 1 || videoRotation == 3) {
            int temp = videoRes.width;
            videoRes.width = videoRes.height;
            videoRes.height = temp;
        }
        // Width not greater than height, square included, gives orientation 4. Wider frames give
        // 1. The 1080x1920 example above gives 4.
        startVideoEdit(videoRes.width <= videoRes.height ? 4 : 1);
    }

    public final void openBlogRelease() {
        if (mediaList == null || mediaList.size() == 0) {
            return;
        }
        // Only the first picked path and the upload flag are passed to blog release.
        Bundle bundle = new Bundle();
        bundle.putBoolean("uploadVideo", true);
        bundle.putString("videoPath", mediaList.get(0).getPath());
        Intent intent = new Intent(this, BlogReleaseActivity.class);
        intent.putExtras(bundle);
        finish();
        startActivity(intent);
    }


    public final void initVideoFragment() {
        //初始化 fragment
        videoFragment = new NvVideoFragment();
        // The fragment fills bottom_layout.
        getSupportFragmentManager().beginTransaction().add(R.id.bottom_layout, videoFragment).commit();
        getSupportFragmentManager().beginTransaction().show(videoFragment);

        //列表改变回调
        videoFragment.setListChangeListener(new NvVideoFragment.OnVideoListChangeListener() {
            @Override
            public void onSelectedListChanged(List<NvMediaInfo> mediaInfoList) {

            }
        });

        //单选回调
        videoFragment.setSingleSelectListener(new NvVideoFragment.OnVideoSingleSelectListener() {
            @Override
            public void onSingleSelected(NvMediaInfo mediaInfo) {
                // Items without a usable path are ignored and leave itemPicked unchanged.
                if (mediaInfo == null || mediaInfo.getPath() == null || mediaInfo.getPath().isEmpty()) {
                    return;
                }
                // itemPicked is cleared only when a pick is abandoned, so only one valid pick at a
                // time leads anywhere. mediaList then holds that one item, which startEditFromFirstVideo and
                // openBlogRelease read at index 0.
                if (itemPicked) {
                    return;
                }
                itemPicked = true;
                mediaList.add(mediaInfo);
                // Routing happens only when the fragment reports select mode 1.
                if (videoFragment.getSelectMode() == 1) {
                    if (isVideo) {
                        if (uploadVideo) {
                            openBlogRelease();
                        } else {
                            startEditFromFirstVideo();
                        }
                    } else {
                        // The cover screen opens under request code 200. Its cover_path result is
                        // handled in onActivityResult.
                        if (needClip) {
                            Bundle bundle = new Bundle();
                            bundle.putString("coverPath", mediaInfo.getPath());
                            Intent intent = new Intent(NvSelectVideoActivity.this, SelectCoverActivity.class);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 200);
                        } else {
                            // Without the clip step, the picked path goes back to the caller under
                            // the same cover_path key.
                            Intent intent = new Intent();
                            intent.putExtra("cover_path", mediaInfo.getPath());
                            setResult(RESULT_OK, intent);
                            AppManager.getInstance().finishActivity();
                        }
                    }
                }
            }
        });
    }
}
