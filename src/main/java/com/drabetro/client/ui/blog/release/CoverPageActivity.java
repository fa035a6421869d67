/*
 * Lets the user pick a blog cover from image paths passed in the intent or from the album, crop it
 * to a 16:9 frame, and return the cropped file's path. initViews relies on initPresenter having
 * read coverPaths and prepared the output Uri and the album launcher. It builds the crop view, the
 * thumbnail strip and the confirm button. Choosing a thumbnail or an album image updates
 * selectedIndex and loads that image into the crop view. Confirming crops to destinationUri and
 * finishes with RESULT_OK and a "cover_path" extra.
 */
package com.drabetro.client.ui.blog.release;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityCoverPageBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.video.selectMedia.NvSelectVideoActivity;
import com.drabetro.common.FileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.util.ArrayList;

//设置封面页面
public class CoverPageActivity extends BaseActivity<ActivityCoverPageBinding> implements TransformImageView.TransformImageListener {
    //标志位,指示当前选中的项
    public int selectedIndex;
    //封面列表
    public ArrayList<String> coverPaths;
    //裁剪结果输出的Uri
    public Uri destinationUri;
    //图片选择的intent
    public Intent pickImageIntent;
    //图片选择的启动器,用于图片选择后的结果
    public ActivityResultLauncher<Intent> pickImageLauncher;
    //裁剪视图
    public GestureCropImageView cropImageView;
    //确定按钮
    public TextView confirmButton;
    //覆盖物
    public OverlayView overlayView;


    //点击了某一封面选项
    private void onCoverItemClick(int index, View v) {
        // Only the index captured when the strip was built is used; the clicked view is ignored.
        selectCover(index);
    }

    //选择封面
    public final void selectCover(int index) {
        // Relies on llCoverList having one child per coverPaths entry, in the same order, as
        // refreshCoverList builds it.
        RoundedImageView selectedImageView = (RoundedImageView) binding.llCoverList.getChildAt(selectedIndex);
        RoundedImageView newImageView = (RoundedImageView) binding.llCoverList.getChildAt(index);
        newImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        newImageView.setBorderColor(Color.WHITE);
        selectedImageView.setBorderColor(Color.TRANSPARENT);
        selectedIndex = index;
        loadCoverImage(coverPaths.get(index));
    }

    //点击了从相册选取
    private void onAlbumSelectClick(View v) {
        pickImageLauncher.launch(pickImageIntent);
    }

    //选择图片后,得到对应图片的地址
    private void onImagePicked(ActivityResult result) {
        //如果用户取消了,那么不进行任何操作
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        // The album picker returns the chosen image's path in a "cover_path" extra.
        String path = data.getStringExtra("cover_path");
        // The new image goes to the front, so it becomes index 0 and the existing items shift up
        // by one.
        coverPaths.add(0, path);
        selectedIndex = 0;
        // A fresh crop view is built, so zoom and position from the previous image are not carried
        // over.
        setupCropView();
        refreshCoverList();
        loadCoverImage(path);
    }

    @Override
    public void onRotate(float currentAngle) {
        // no-op
    }

    @Override
    public void onScale(float currentScale) {
        // no-op
    }

    @Override
    public void onLoadComplete() {
        // no-op
    }

    @Override
    public void onLoadFailure(@NonNull Exception e) {
        // Listener-side failure path, reached through the transform listener registered in
        // setupCropView.
        cropImageView.setImageDrawable(null);
    }

    //刷新封面列表
    public final void refreshCoverList() {
        // Rebuilds the strip from scratch so the child views line up with coverPaths after an
        // insertion.
        binding.llCoverList.removeAllViews();
        // One LayoutParams instance is shared by every thumbnail, sized qb_px_62 on both sides.
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageLayoutParams.width = getResources().getDimensionPixelSize(R.dimen.qb_px_62);
        imageLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_62);
        for (int i = 0; i < coverPaths.size(); i++) {
            RoundedImageView item = new RoundedImageView(mActivity);
            if (i == selectedIndex) {
                item.setBorderColor(Color.WHITE);
            } else {
                item.setBorderColor(Color.TRANSPARENT);
            }
            item.setBorderWidth(R.dimen.qb_px_3);
            item.setCornerRadius(0);
            int finalI = i;
            // finalI copies the loop index because the lambda needs an effectively final value.
            item.setOnClickListener(v -> onCoverItemClick(finalI, v));
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.setLayoutParams(imageLayoutParams);
            Glide.with(mActivity).load(coverPaths.get(i)).into(item);
            binding.llCoverList.addView(item);
        }
    }

    //设置裁剪视图
    public final void setupCropView() {
        //设置裁剪视图
        UCropView cropView = new UCropView(mActivity, null);
        // Removes the old crop view so flUcrop holds only one, and cropImageView and overlayView
        // now point to the new one.
        binding.flUcrop.removeAllViews();
        binding.flUcrop.addView(cropView);
        cropImageView = cropView.getCropImageView();
        cropImageView.setPadding(0, 0, 0, 0);
        overlayView = cropView.getOverlayView();
        overlayView.setPadding(0, 0, 0, 0);
        cropImageView.setTransformImageListener(this);
        cropImageView.setRotateEnabled(false);
        cropImageView.setScaleEnabled(true);
        cropImageView.setMaxBitmapSize(0);
        cropImageView.setMaxScaleMultiplier(10.0F);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500L);
        cropImageView.setImageToWrapCropBounds();

        //设置裁切框覆盖物
        overlayView.setFreestyleCropEnabled(false);
        overlayView.setDimmedColor(getResources().getColor(R.color.ucrop_color_default_dimmed));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropGrid(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(getResources().getColor(R.color.ucrop_color_default_crop_frame));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.qb_px_3));
        // 1.7777778 is 16 divided by 9, so the crop frame is widescreen.
        cropImageView.setTargetAspectRatio(1.7777778F);


    }

    //裁剪图片并保存为destinationUri
    public final void cropAndSaveImage() {
        // Writes a JPEG at quality 100 to the output Uri given to setImageUri in loadCoverImage.
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY) {
                //截取成功,返回裁剪结果的路径
                Intent intent = new Intent();
                // Returns a plain file path under the same "cover_path" key the album picker uses.
                intent.putExtra("cover_path", resultUri.getPath());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                // On failure the activity stays open so the user can try again.
                t.printStackTrace();
                CustomToastUtils.show(mActivity, R.string.failed_text);
            }
        });
    }

    //加载封面图片
    public final void loadCoverImage(String path) {
        Uri uri = null;
        // Paths starting with "http" are parsed as remote URLs; anything else is read as a local
        // file and served through the FileProvider.
        if (path.startsWith("http")) {
            uri = Uri.parse(path);
        } else {
            File file = new File(path);
            uri = FileUtils.getSupportFileUri(mActivity, "com.pdmi.studio.newmedia.people.video.fileprovider", file);
        }
        try {
            // On a load failure the crop view is cleared, so it does not keep the previous image.
            cropImageView.setImageUri(uri, destinationUri);
        } catch (Exception e) {
            e.printStackTrace();
            cropImageView.setImageDrawable(null);
        }
    }

    //设置确定按钮
    public final void setupConfirmButton() {
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setText(R.string.confirm);
        ViewGroup.LayoutParams layoutParams = confirmButton.getLayoutParams();
        // Resizes the title bar's right text view to qb_px_54 by qb_px_28 so it looks like a
        // button.
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.qb_px_54);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_28);
        ViewUtils.setBackground(mActivity, confirmButton, 0, R.color.themeColor, R.color.themeColor, 2);
        //设置确定点击事件
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    //点击确认按钮
    private void onConfirmClick(View view) {
        cropAndSaveImage();
    }

    @Override
    public void initViews() {
        binding.titleView.setTitle(R.string.set_up_cover);
        binding.titleView.setThemeColor(R.color.color_CFCFD1);
        confirmButton = binding.titleView.getRightTextView();
        setupConfirmButton();
        setupCropView();
        refreshCoverList();
        // An empty list leaves the crop view empty until an album image is picked.
        if (coverPaths.size() != 0) {
            loadCoverImage(coverPaths.get(selectedIndex));
        }
        binding.ivAlbumSelect.setOnClickListener(this::onAlbumSelectClick);
    }

    @Override
    public void initPresenter() {
        //获取封面列表
        if (getIntent() != null) {
            coverPaths = getIntent().getStringArrayListExtra("coverList");
        }
        // Without a cover list, whether because the intent or the extra is missing, the screen
        // closes.
        if (coverPaths == null) {
            finish();
            return;
        }
        // The current time in milliseconds goes into the file name, so each session writes its own
        // output file.
        destinationUri = Uri.fromFile(new File(FileUtils.LOCAL_FILE_PATH + System.currentTimeMillis() + "cover.png"));
        pickImageIntent = new Intent(mActivity, NvSelectVideoActivity.class);
        pickImageIntent.putExtra("mediaType", "image");
        // Registered here, ahead of any click, because the Activity Result API requires launchers
        // to be registered before the activity is started.
        pickImageLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImagePicked);
    }

    @Override
    public void setStatusBar() {
        // statusBarDarkFont(false) and navigationBarDarkIcon(false) give light system-bar text and
        // icons.
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).navigationBarDarkIcon(false).init();
    }
}
