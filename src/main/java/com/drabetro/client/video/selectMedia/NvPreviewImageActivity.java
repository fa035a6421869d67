package com.drabetro.client.video.selectMedia;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import b.a.a.b_2;
import b.a.a.p.a_2;
import b.a.a.p.e_2;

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
        // A missing or empty path leaves the image view empty and skips loading.
        if(imagePath == null || imagePath.isEmpty()){
            return;
        }
        a_2<e_2> imageOptions = new e_2();
        imageOptions.k();
        imageOptions.h0(false);
        b_2.v(context)
                .b()
                .C0(imagePath)
                .a(imageOptions)
                .y0(previewImage);
    }

    @Override
    public void setListeners() {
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
        // initData passes context to b_2.v, so it has to be assigned before initData runs.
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
