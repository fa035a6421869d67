/*
 * A media picker with two tabs, videos and images, each a fragment in a ViewPager linked to a
 * TabLayout. initData asks MediaLoader for each media type and passes each result into its
 * fragment. Each fragment reports its selection through a list listener, which puts a count on
 * that tab's next button and copies the list into videoSelected or imageSelected. Page changes
 * then read those copies, so only the current tab's button can be visible. A single tap on an
 * image opens NvPreviewImageActivity with that image's path. If permissions are denied, a dialog
 * appears whose button closes the screen.
 */
package com.drabetro.client.video.selectMedia;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.video.ui.TipsClickListener;
import app.video.media.MediaLoader;

import com.drabetro.client.video.base.BasePermissionActivity;
import com.drabetro.client.video.selectMedia.fragment.NvFragmentAdapter;
import com.drabetro.client.video.selectMedia.fragment.NvImageFragment;
import com.drabetro.client.video.selectMedia.fragment.NvVideoFragment;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.Logger;
import com.drabetro.client.video.utils.Util;
import com.google.android.material.tabs.TabLayout;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class NvSelectMediaActivity extends BasePermissionActivity {

    public final String TAG = "NvSelectMediaActivity";
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Copies of the fragments' latest selections. onPageSelected reads them to decide
     * whether each next button is shown.
     */
    public List<NvMediaInfo> videoSelected = new ArrayList<>();
    public List<NvMediaInfo> imageSelected = new ArrayList<>();
    public Button closeButton;
    public NvVideoFragment videoFragment;
    public NvImageFragment imageFragment;
    public RelativeLayout titleLayout;
    public TextView titleText;
    public TextView videoNextButton;
    public TextView imageNextButton;
    public int selectedTab = 0;

    @Override
    public void initData() {
        // 1 加载视频，0 加载图片
        MediaLoader.loadByType(NvSelectMediaActivity.this, 1, new MediaLoader.LoadCallback() {
            @Override
            public void onLoaded(List<NvMediaInfo> mediaList) {
                // This depends on videoFragment, which initFragments creates from initViews; the
                // same holds for imageFragment below.
                videoFragment.refreshList(mediaList,false);
            }
        });
        MediaLoader.loadByType(NvSelectMediaActivity.this, 0, new MediaLoader.LoadCallback() {
            @Override
            public void onLoaded(List<NvMediaInfo> mediaList) {
                imageFragment.refreshList(mediaList,false);
            }
        });
    }

    @Override
    public void loadData() {
        // The activity itself listens to all three buttons, and onClick tells them apart by view
        // id.
        closeButton.setOnClickListener(this);
        videoNextButton.setOnClickListener(this);
        imageNextButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nv_activity_selectmedia;
    }

    @Override
    public void initListeners() {
    }


    @Override
    public void initViews() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        closeButton = findViewById(R.id.close_btn);
        titleText = findViewById(R.id.title_text);
        titleLayout = findViewById(R.id.title_layout);
        videoNextButton = findViewById(R.id.video_next_btn);
        imageNextButton = findViewById(R.id.image_next_btn);
        // TabLayout takes its tab titles from the adapter that initFragments sets.
        initFragments();
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onPermissionsGranted() {
        Logger.e(TAG, "hasPermission: 所有权限都有了");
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
        // The array needs at least two entries. The first two are passed to the dialog, and the
        // dialog's button closes the picker.
        String[] permissionTips = getResources().getStringArray(R.array.permissions_tips);
        Util.showDialog(this, permissionTips[0], permissionTips[1], new TipsClickListener() {
            @Override
            public void onTipsButtoClick(View view) {
                AppManager.getInstance().finishActivity();
            }
        });
    }

    public final void initFragments() {
        // fragments and titles must stay in the same order: page 0 is videos and page 1 is images.
        // onPageSelected and both next buttons rely on that order.
        List<Fragment> fragments = new ArrayList<>();
        videoFragment = new NvVideoFragment();
        imageFragment = new NvImageFragment();
        fragments.add(videoFragment);
        fragments.add(imageFragment);
        List<String> titles = new ArrayList<>();
        titles.add("视频");
        titles.add("图片");
        NvFragmentAdapter fragmentAdapter = new NvFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the current page's next button can be visible, and only when that tab has a
                // selection. Example: with two videos picked and no images, moving to page 1 hides
                // both buttons, and moving back to page 0 shows the video button again.
                if (i == 0) {
                    imageNextButton.setVisibility(View.GONE);
                    if(videoSelected.isEmpty()){
                        videoNextButton.setVisibility(View.GONE);
                    } else {
                        videoNextButton.setVisibility(View.VISIBLE);
                    }
                } else if (i == 1){
                    videoNextButton.setVisibility(View.GONE);
                    if(imageSelected.isEmpty()){
                        imageNextButton.setVisibility(View.GONE);
                    } else {
                        imageNextButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        videoFragment.setListChangeListener(new NvVideoFragment.OnVideoListChangeListener() {
            @Override
            public void onSelectedListChanged(List<NvMediaInfo> selectedVideos) {
                // videoSelected follows each new list. A null or empty list clears it and hides
                // the button.
                if (selectedVideos != null && !selectedVideos.isEmpty()) {
                    videoNextButton.setVisibility(View.VISIBLE);
                    // The size of the selection is the format argument of next_count, so the label
                    // follows the number of picked videos.
                    String text = getString(R.string.next_count, selectedVideos.size());
                    videoNextButton.setText(text);
                    // Each callback carries the fragment's whole current selection, so the copy is
                    // replaced rather than added to. Because clear plus addAll copies the
                    // contents, videoSelected stays its own list, and later changes to the
                    // fragment's list reach it only through the next callback.
                    videoSelected.clear();
                    videoSelected.addAll(selectedVideos);
                } else {
                    videoNextButton.setVisibility(View.GONE);
                    videoSelected.clear();
                }
            }
        });

        videoFragment.setSingleSelectListener(new NvVideoFragment.OnVideoSingleSelectListener() {
            @Override
            public void onSingleSelected(NvMediaInfo videoInfo) {
                if (videoInfo != null
                        && videoInfo.getPath() != null
                        && !videoInfo.getPath().isEmpty()) {
                    videoFragment.getSelectMode();
                }
            }
        });

        imageFragment.setListChangeListener(new NvImageFragment.OnImageListChangeListener() {
            @Override
            public void onSelectedListChanged(List<NvMediaInfo> selectedImages) {
                // imageSelected follows the same rule: it follows each new list.
                if (selectedImages != null && !selectedImages.isEmpty()) {
                    imageNextButton.setVisibility(View.VISIBLE);
                    String text = getString(R.string.next_count, selectedImages.size());
                    imageNextButton.setText(text);
                    imageSelected.clear();
                    imageSelected.addAll(selectedImages);
                } else {
                    imageNextButton.setVisibility(View.GONE);
                    imageSelected.clear();
                }
            }
        });

        imageFragment.setSingleSelectListener(new NvImageFragment.OnImageSingleSelectListener() {
            @Override
            public void onSingleSelected(NvMediaInfo imageInfo) {
                // Items without a usable path are ignored, so no preview opens for them.
                if (imageInfo != null
                        && imageInfo.getPath() != null
                        && !imageInfo.getPath().isEmpty()) {
                    // 跳转
                    Bundle bundle = new Bundle();
                    // NvPreviewImageActivity reads its path from the "image_path" extra, so this
                    // key must match that one.
                    bundle.putString("image_path", imageInfo.getPath());
                    AppManager.getInstance().jumpActivity(NvSelectMediaActivity.this
                            , NvPreviewImageActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_btn) {
            AppManager.getInstance().finishActivity();
        } else if (id == R.id.video_next_btn) {
            // Tapping the video next button does nothing while no video is selected.
            if(videoSelected == null || videoSelected.isEmpty()){
                return;
            }
            videoSelected.size();
        }
    }
}
