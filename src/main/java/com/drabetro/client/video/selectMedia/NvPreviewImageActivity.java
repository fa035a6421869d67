/*
 * Shows one image full screen, taking its path from the "image_path" Intent extra, and closes when
 * the image is tapped. Before initData can hand the image to Glide, it needs previewImage from
 * initViews and context from getLayoutId.
 */
package com.drabetro.client.video.selectMedia;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.utils.AppManager;
import com.pdmi.studio.newmedia.people.video.R;

public class NvPreviewImageActivity extends BaseActivity {

    public ImageView previewImage;

    public String imagePath;

    public Context context;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            imagePath = intent.getStringExtra("image_path");
        }
        // A missing or empty path leaves the view blank and skips Glide.
        if(imagePath == null || imagePath.isEmpty()){
            return;
        }
        // fitCenter scales the whole image to fit inside the view without cropping, and
        // skipMemoryCache(false) keeps Glide's memory cache in use.
        BaseRequestOptions<RequestOptions> imageOptions = new RequestOptions();
        imageOptions.fitCenter();
        imageOptions.skipMemoryCache(false);
        // Decoding as a Bitmap yields one still frame, so animated images do not play.
        Glide.with(context)
                .asBitmap()
                .load(imagePath)
                .apply(imageOptions)
                .into(previewImage);
    }

    @Override
    public void loadData() {
        // 根据图片区域单击关闭
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishActivity();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // initData passes context to Glide.with, so it has to be assigned before initData runs.
        context = this;
        return R.layout.nv_activity_preview_image;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // 获取控件
        previewImage = findViewById(R.id.preview_image);
    }

    @Override
    public void onClick(View view) {

    }
}
