/*
 * Activity screen where a user finishes and publishes a video post. On open, it compiles the
 * editing timeline to a file with NvsStreamingContext. When compilation completes, a background
 * thread reads the file's duration, aspect ratio and orientation and saves ten candidate cover
 * frames, reporting back through ReleaseHandler. Meanwhile the user fills in title, description,
 * task, channel, cover, the original switch and the agreement. refreshButtonState recomputes
 * whether release is allowed from the shared fields isCompiling, channelEntity, task and
 * activityId. releaseBlog packs everything into a BlogReleaseEntity and hands it to
 * BlogReleaseService; when blogWorks is set, compilation is skipped and the existing post's data
 * fills the form.
 */
package com.drabetro.client.ui.blog.release;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import app.config.WebUrls;
import app.model.ListConfig;
import app.manager.ActivityManager2;
import app.manager.FileDownloader;
import app.blog.category.ContributeCategoryDialog;
import app.blog.task.BlogReleasePresenter;
import app.blog.task.TaskChecker;
import app.blog.task.TaskListView;
import app.task.select.TaskSelectDialog;
import app.dialog.CommonDialog;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.ActivityBlogReleaseBinding;
import com.drabetro.client.player.PlayerActivity;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.video.utils.PathUtils;
import com.drabetro.client.video.utils.TimelineUtil;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FileUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.LogUtil;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.pdmi.studio.newmedia.people.video.R;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 博问视频的编辑页面，在这里可以添加话题，投稿栏目等
 */
public class BlogReleaseActivity extends BaseMvpActivity<ActivityBlogReleaseBinding, BlogReleasePresenter> implements
        TaskListView, NvsStreamingContext.CompileCallback2, NvsStreamingContext.CompileCallback {

    /**
     * Log tag used by extractVideoFrames.
     */
    public static final String TAG3 = BlogReleaseActivity.class.getSimpleName();
    /**
     * Holds the most recent task dialog created by onSelectMoreClick; it is rebuilt on every
     * click.
     */
    public TaskSelectDialog dialog;
    /**
     * Created in initPresenter; receives the cover-frame messages posted by the extraction thread
     * so the views are only touched by the handler.
     */
    public ReleaseHandler handler;
    public ActivityResultLauncher<Intent> coverLauncher;
    /**
     * Shared by both text watchers and overwritten on every change; only selectionEnd feeds the
     * trimming arithmetic.
     */
    public int selectionStart;
    public int selectionEnd;
    /**
     * Toggled by privacyBtnClick; releaseBlog refuses to proceed while this is false.
     */
    public boolean isAgree;
    /**
     * Currently chosen task, or null for none; its taskId becomes the topicIds of the submitted
     * entity.
     */
    public TaskEntity task;
    /**
     * Reference captured in the description watcher's beforeTextChanged and checked against the
     * 300 limit in afterTextChanged.
     */
    public CharSequence descText;
    /**
     * Reference captured in the title watcher's beforeTextChanged and checked against the 50 limit
     * in afterTextChanged.
     */
    public CharSequence titleText;
    public ChannelEntity channelEntity;
    /**
     * Video length in whole seconds, rounded up by extractVideoFrames; stays 0 until extraction
     * reads it.
     */
    public long duration;
    /**
     * Width divided by height of the compiled video, for example 1080/1920 = 0.5625; stays 0 when
     * the height is missing or zero.
     */
    public float scale = 0f;
    /**
     * 0 when the video is wider than tall, 1 otherwise (square videos count as 1).
     */
    public int orientation;
    /**
     * Candidate covers offered to CoverPageActivity: ten extracted frames for a new post, or the
     * existing thumbnail when editing.
     */
    public ArrayList<String> coverPaths;
    /**
     * Chosen cover, either a local file path or a remote URL; isCoverRemote decides which kind it
     * is.
     */
    public String coverPath = null;
    /**
     * Starts true so the release button stays disabled until compilation completes or existing
     * work data is filled in.
     */
    public boolean isCompiling = true;
    public NvsStreamingContext mStreamingContext;
    /**
     * Replaced in several places; showLoading and hideLoading act on whichever dialog is current
     * at that moment.
     */
    public Dialog progressDialog;
    /**
     * Non-null means an existing post is being edited, which changes compileVideo and
     * buildBlogEntity.
     */
    public BlogWorksEntity blogWorks;
    /**
     * Output path of the compilation, or the remote video URL when editing existing work.
     */
    public String videoPath;
    /**
     * Set only by hasRequiredTask; when non-empty, isTaskValid requires a task with a taskId
     * before release is allowed.
     */
    public String activityId;
    public FileDownloader uploader;
    public String uploadedVideoUrl;
    /**
     * Cleared by setCoverImage whenever the cover changes; submitNewBlog sends it as the
     * thumbnail.
     */
    public String uploadedCoverUrl;
    /**
     * Guards against starting a second upload or release while one is in flight.
     */
    public boolean isUploading;
    /**
     * Reused for every cover pick; its cover list extra is overwritten on each click.
     */
    public Intent coverIntent;
    public NvsTimeline mTimeline;
    /**
     * Paging values for the task request made at the end of initViews.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public ReleasePresenter createPresenter() {
        // Builds the presenter bound to this screen's context.
        return new ReleasePresenter(mActivity);
    }

    @Override
    public void initViews() {
        // Sets up every view and listener first, then requests tasks and starts compilation last,
        // so the callbacks those calls trigger find the watchers and views already in place.
        super.initViews();
        // Rounded backgrounds with radius 4 for the video area and the content card.
        ViewUtils.setBackground(mActivity, binding.rlVideo, 0, R.color.blogUploadVideoBgColor, R.color.blogUploadVideoBgColor, 4);
        ViewUtils.setBackground(mActivity, binding.llContent, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);
        binding.titleView.setTitle(R.string.release_video);
        //设置返回按钮点击事件监听
        binding.titleView.setOnBackBtnClickListener(this::onBackClick);
        //选择任务部分的图标设置
        FontUtils.setDefaultTextIcon(mActivity, binding.tvSelectMoreIcon, R.color.tertiaryText, R.string.txt_icon_right);
        //投稿分类的图标设置
        FontUtils.setDefaultTextIcon(mActivity, binding.tvBlogCategoryIcon, R.color.primaryText, R.string.txt_icon_contribute_category);
        //投稿分类右侧箭头图标设置
        FontUtils.setDefaultTextIcon(mActivity, binding.tvBlogCategoryRight, R.color.tertiaryText, R.string.txt_icon_right);
        //视频原创图标设置
        FontUtils.setDefaultTextIcon(mActivity, binding.tvBlogOriginalIcon, R.color.primaryText, R.string.txt_icon_original);
        //设置删除图标
        FontUtils.setDefaultTextIcon(mActivity, binding.tvDeleteTask, R.color.primaryText, R.string.txt_icon_delete);
        //设置视频封面点击事件监听
        binding.llSetUpCover.setOnClickListener(this::onSetUpCoverClick);
        //设置视频封面比例为16:9
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivVideoThumb.getLayoutParams();
        // Cover width is the screen width minus a margin on each side. For example, with a 1080
        // screen and a 45 px dimen, the width is 990 and the height is 990*9/16 = 556 with integer
        // division.
        int width = DeviceUtils.getScreenWidth(mActivity) - getResources().getDimensionPixelSize(R.dimen.qb_px_15) * 2;
        params.width = width;
        params.height = width * 9 / 16;
        //设置描述栏可滑动的滑动监听
        binding.etBlogDesc.setOnTouchListener(this::onDescTouch);
        //设置标题栏可滑动的滑动监听
        binding.etBlogTitle.setOnTouchListener(this::onTitleTouch);
        //发布博问视频的点击事件监听器
        binding.tvRelease.setOnClickListener(this::onReleaseClick);
        //标题输入监听，限制标题长度
        binding.etBlogTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Remembers the text so afterTextChanged can test it against the limit.
                titleText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /*每改变一次title获取光标位置*/
                selectionStart = binding.etBlogTitle.getSelectionStart();
                selectionEnd = binding.etBlogTitle.getSelectionEnd();
                // The title is capped at 50 characters. When it goes over, the extra characters
                // before the cursor are removed (or from the end when the cursor is too near the
                // start), and the cursor is moved to the end. Writing the text back calls this
                // watcher again.
                if (titleText.length() > 50) {
                    // Worked example: the cursor is at 30 and a paste makes the length 55, so
                    // excess is 5, end is 30 and chars 25..30 are removed. With the cursor at 3
                    // (less than 5), end becomes 55 and chars 50..55 are removed.
                    int excess = s.length() - 50;
                    int end = selectionEnd >= excess ? selectionEnd : s.length();
                    s.delete(end - excess, end);
                    // This second pass sees a length of exactly 50, so no further trimming
                    // happens.
                    binding.etBlogTitle.setText(s);
                    binding.etBlogTitle.setSelection(s.length());
                }
                // Title emptiness is one of the release conditions, so the button state is
                // rechecked on every edit.
                refreshButtonState();
            }
        });
        binding.etBlogDesc.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /*记录改变前文本*/
                descText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /*统计文字数量*/
                binding.tvWordSum.setText(s.length() + "/" + "300");
                /*获取光标位置*/
                selectionStart = binding.etBlogDesc.getSelectionStart();
                selectionEnd = binding.etBlogDesc.getSelectionEnd();
                /**判断文本长度，当文本长度超出允许长度时，
                 * 1.获取新增删除文字起始位置，并去除新增文字
                 * 2.设置新的文本
                 * */
                if (descText.length() > 300) {
                    // Same arithmetic as the title with a limit of 300: a length of 310 with the
                    // cursor at 120 removes chars 110..120.
                    int excess = s.length() - 300;
                    int end = selectionEnd >= excess ? selectionEnd : s.length();
                    s.delete(end - excess, end);
                    binding.etBlogDesc.setText(s);
                    binding.etBlogDesc.setSelection(s.length());
                }
                // Rechecks release state after each description edit.
                refreshButtonState();
            }
        });
        // Default prompt; replaced below depending on what the incoming task carries.
        binding.tvSelectTask.setText(R.string.select_task);
        binding.tvSelectTask.setVisibility(View.VISIBLE);
        // A task with a taskId is shown as already chosen. Otherwise, a task carrying only an
        // activityId switches the prompt to the required wording, and hasRequiredTask stores that
        // activityId, which from then on makes a task mandatory.
        if (hasTaskId()) {
            binding.tvTaskName.setText(task.taskName);
            binding.llTask.setVisibility(View.VISIBLE);
            binding.tvSelectTask.setVisibility(View.GONE);
        } else if (hasRequiredTask()) {
            binding.tvSelectTask.setText(R.string.select_task_required);
        }
        //设置删除任务按钮点击事件监听
        binding.tvDeleteTask.setOnClickListener(this::onDeleteTaskClick);
        //添加任务监听
        binding.taskSelectView.addOnItemClickListener(this::onTaskSelected);
        //设置投稿点击监听
        binding.rlContribute.setOnClickListener(this::onContributeClick);
        //设置更多任务选择点击监听
        binding.llSelectMore.setOnClickListener(this::onSelectMoreClick);

        // A 1 px primary-colored border with a transparent fill for the retry button.
        ViewUtils.setBackground(mActivity, binding.tvUploadAgain, getResources().getDimensionPixelSize(R.dimen.qb_px_1),
                R.color.primaryBackground, R.color.transparent, 0, 0);
        binding.tvUploadAgain.setOnClickListener(this::onRetryUploadClick);
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.convention_on_video_shooting));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.themeColor));
        // Colors everything from index 5 to the end of the string; the first five characters keep
        // the default color.
        builder.setSpan(foregroundColorSpan, 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置公约链接的点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mActivity, PrivacyActivity.class);
                intent.putExtra("linkUrl", WebUrls.getMpTreatyUrl(mActivity));
                intent.putExtra("title", mActivity.getString(R.string.convention_on_video_shooting_treaty));
                AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default underline and shadow so the link shows only by its color.
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreementAndPrivacy.setText(builder);
        // Without LinkMovementMethod, the ClickableSpan would never receive clicks.
        binding.tvAgreementAndPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        //设置重新编译监听
        binding.tvRecompile.setOnClickListener(this::onRecompileClick);

        //设置播放点击监听
        binding.ivPlaIcon.setOnClickListener(this::onPlayVideoClick);

        //请求任务接口
        presenter.requestTasks(page, pageSize, null, true, task != null ? task.activityId : "");

        //视频编译
        compileVideo();
    }

    /**
     * 描述栏触摸监听，处理输入框内滚动和外层布局滑动之间的冲突
     */
    private boolean onDescTouch(View v, MotionEvent event) {
        // Only takes over the gesture when the text actually has room to scroll. The parent is
        // told not to intercept until ACTION_UP so the outer layout does not steal the drag, and
        // returning false lets the EditText still handle the event.
        if (v.getId() == R.id.etBlogDesc && canScrollText(binding.etBlogDesc)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * 标题栏触摸监听，处理输入框内滚动和外层布局滑动之间的冲突
     */
    private boolean onTitleTouch(View v, MotionEvent event) {
        // Same conflict handling as onDescTouch, for the title field.
        if (v.getId() == R.id.etBlogTitle && canScrollText(binding.etBlogTitle)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * 点击播放按钮，弹出播放器，播放的是编译好的视频
     */
    private void onPlayVideoClick(View v) {
        Intent intent = new Intent(mActivity, PlayerActivity.class);
        // Plays whatever videoPath currently holds: the compiled file, or the remote URL when
        // editing.
        intent.putExtra("videoUrl", videoPath);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    /**
     * 点击重新编译按钮会调用到此方法，重新编译视频
     */
    private void onRecompileClick(View v) {
        compileVideo();
    }

    /**
     * 点击更多任务的监听器，弹出任务选择的dialog用于选择任务
     */
    private void onSelectMoreClick(View v) {
        // Passes the current task so the dialog knows the existing choice; the pick comes back
        // through onTaskChosen.
        dialog = new TaskSelectDialog(mActivity, task, this::onTaskChosen);
        dialog.show();
    }

    /**
     * 点击投稿栏目的监听器，请求栏目列表后弹出选择栏目的弹窗
     */
    private void onContributeClick(View v) {
        // A fresh dialog is created before the channel request so the loading callbacks show and
        // hide this one; the list arrives in showChannels.
        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog(null);
        presenter.updateState(1, 20);
    }

    /**
     * 点击删除任务的监听器
     */
    private void onDeleteTaskClick(View v) {
        // Clearing the task disables release when activityId marks a task as required, because
        // isTaskValid then fails.
        task = null;
        binding.llTask.setVisibility(View.GONE);
        binding.tvSelectTask.setVisibility(View.VISIBLE);
        binding.taskSelectView.resetView();
        refreshButtonState();
    }

    /**
     * 选择任务之后的回调方法
     */
    private void onTaskChosen(TaskEntity taskEntity) {
        // A null result leaves the current task unchanged.
        if (taskEntity == null) {
            return;
        }
        task = taskEntity;
        binding.tvTaskName.setText(taskEntity.taskName);
        binding.llTask.setVisibility(View.VISIBLE);
        binding.tvSelectTask.setVisibility(View.GONE);
        // Resets the inline task list, since the choice came from the dialog instead.
        binding.taskSelectView.resetView();
        refreshButtonState();
    }

    /**
     * 在任务列表中点击任务的回调方法，任务可用时才选中
     */
    private void onTaskSelected(TaskEntity taskEntity) {
        // TaskChecker decides availability; an unavailable task is ignored and the previous choice
        // is kept.
        if (!TaskChecker.isTaskAvailable(mActivity, taskEntity)) {
            return;
        }
        task = taskEntity;
        binding.tvTaskName.setText(taskEntity.taskName);
        binding.llTask.setVisibility(View.VISIBLE);
        binding.tvSelectTask.setVisibility(View.GONE);
        refreshButtonState();
    }

    /**
     * 点击封面部分点击事件
     */
    private void onSetUpCoverClick(View v) {
        // Puts the current candidate list on the intent on every click so newly extracted frames
        // are included.
        coverIntent.putStringArrayListExtra("coverList", coverPaths);
        coverLauncher.launch(coverIntent);
    }

    /**
     * 点击重新上传的监听器
     */
    private void onRetryUploadClick(View v) {
        // Resets the bar to 0 before retrying so progress restarts visibly.
        binding.pbUpload.setProgress(0);
        uploadVideo();
    }

    /**
     * 点击标题蓝返回按钮监听器
     */
    private void onBackClick(View v) {
        // Same confirmation as the hardware back key handled in onKeyDown.
        showExitConfirm();
    }

    /**
     * 点击发布按钮监听器
     */
    private void onReleaseClick(View v) {
        releaseBlog();
    }


    /**
     * 任务列表返回回调
     *
     * @param data     任务列表
     * @param lastPage 最后一页
     */
    @Override
    public void showTasks(List<TaskEntity> data, int lastPage) {
        // Null or empty results leave the task list showing its previous data.
        if (data == null || data.size() == 0) {
            return;
        }
        binding.taskSelectView.setData(data);
    }

    /**
     * 选择投稿栏目的回调
     *
     * @param data     投稿栏目列表
     * @param lastPage 最后一页
     */
    @Override
    public void showChannels(final List<ChannelEntity> data, int lastPage) {
        if (data == null || data.size() == 0) {
            return;
        }
        // Passes the current channel id so the dialog can mark it; a null id means nothing is
        // chosen yet.
        String channelId = channelEntity != null ? channelEntity.id : null;
        final ContributeCategoryDialog d = new ContributeCategoryDialog(mActivity, data, channelId, (position, isSelected)
                -> onChannelSelected(data, position, isSelected));
        d.show();
    }

    /**
     * 投稿结果回调
     */
    @Override
    public void showSubmitResult(boolean isSuccess, String message) {
        // Cleared on both outcomes so another attempt is possible; the screen closes only on
        // success.
        isUploading = false;
        CustomToastUtils.show(mActivity, message);
        if (isSuccess) {
            this.finish();
        }
    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {
        // Shows only when a dialog exists and is not already visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {
        // Cancels only a dialog that is currently showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * 编译视频完成的回调方法
     */
    @Override
    public void onCompileCompleted(NvsTimeline timeline, boolean isCanceled) {
        // Cleared on both paths. A canceled compile shows the failure tips. A finished one hides
        // the progress views, rechecks the button and starts frame extraction, which needs the
        // compiled file at videoPath.
        isCompiling = false;
        if (isCanceled) {
            binding.rlFailedTips.setVisibility(View.VISIBLE);
        } else {
            binding.progress.setVisibility(View.GONE);
            binding.tcUploadingText.setVisibility(View.GONE);
            binding.rlCoverLayout.setVisibility(View.GONE);
            refreshButtonState();
            startFrameExtraction();
        }
    }

    /**
     * 编译视频失败的回调方法
     */
    @Override
    public void onCompileFailed(NvsTimeline timeline) {
        // isCompiling stays true here, so release remains disabled until a later compile
        // completes.
        binding.rlFailedTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompileFinished(NvsTimeline timeline) {

    }

    /**
     * 编译视频的进度回调
     */
    @Override
    public void onCompileProgress(NvsTimeline timeline, int progress) {
        // Drives the compile progress bar directly with the SDK's value.
        binding.progress.setProgress(progress);
    }


    @Override
    public void onDestroy() {
        // Clears the task held by the application and stops the streaming context so no compile
        // keeps running after the screen is gone.
        super.onDestroy();
        ((CloudBlobApplication) getApplication()).setTask(null);
        if (mStreamingContext != null) {
            mStreamingContext.stop();
        }
    }

    @Override
    public void initPresenter() {
        // Reads the intent extras; blogWorks from the intent decides later whether this is an
        // edit.
        super.initPresenter();
        if (getIntent() != null) {
            videoPath = getIntent().getStringExtra("videoPath");
            task = (TaskEntity) getIntent().getSerializableExtra("TaskEntity");
            blogWorks = (BlogWorksEntity) getIntent().getSerializableExtra("blogWorksEntity");
        }
        coverPaths = new ArrayList<>();
        // The task held by the application replaces the one read from the intent; onDestroy and
        // showExitConfirm clear it again.
        task = ((CloudBlobApplication) getApplication()).getTask();

        // Default output path for compilation; compileVideo fetches it again, and
        // fillFromExistingWorks overwrites it with the remote URL.
        videoPath = PathUtils.getCompileVideoPath();
        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog(null);
        handler = new ReleaseHandler(mActivity);
        uploader = FileDownloader.create(mActivity);
        mStreamingContext = NvsStreamingContext.getInstance();
        // Timeline that compileVideo renders; its resolution sets the custom compile height.
        mTimeline = TimelineUtil.createTimeline();
        coverIntent = new Intent(mActivity, CoverPageActivity.class);
        // The launcher must be registered before the activity is started, so it is created here;
        // onSetUpCoverClick only launches it.
        coverLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onCoverPicked);
    }

    /**
     * 一个键盘的监听，用此方式处理点击返回键的操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and shows the exit confirmation instead of closing immediately.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 当前任务存在且有taskId时返回true，否则返回false
     */
    public final boolean hasTaskId() {
        // An empty taskId counts the same as no task.
        return task != null && !TextUtils.isEmpty(task.taskId);
    }

    /**
     * 设置封面图片
     */
    public final void setCoverImage(String path) {
        //清空已上传的封面地址
        this.uploadedCoverUrl = null;
        // The new cover is local until uploaded, which is why the uploaded URL was cleared above.
        this.coverPath = path;
        // Glide loads either a local path or a remote URL.
        Glide.with(mActivity).load(path).into(binding.ivVideoThumb);
    }

    /**
     * 填充博问编辑数据
     */
    public final void fillFromExistingWorks() {
        // No compilation happens for existing work, so release must not wait for one.
        isCompiling = false;
        // A channel is rebuilt from the post's own id and alias so release can be enabled without
        // picking one.
        channelEntity = new ChannelEntity(blogWorks.cid, blogWorks.cAlias);
        videoPath = blogWorks.videoUrl;
        // The existing thumbnail becomes the only cover candidate.
        coverPaths.add(blogWorks.thumb);
        setCoverImage(blogWorks.thumb);
        binding.rlCoverLayout.setVisibility(View.GONE);
        binding.llSetUpCover.setVisibility(View.VISIBLE);
        binding.etBlogTitle.setText(blogWorks.title);
        binding.etBlogDesc.setText(blogWorks.brief);
        BlogWorksEntity.Topic topic = blogWorks.topic;
        if (topic != null && !TextUtils.isEmpty(topic.alias)) {
            binding.tvTaskName.setText(topic.alias);
            binding.llTask.setVisibility(View.VISIBLE);
            binding.tvSelectTask.setVisibility(View.GONE);
        }
        binding.tvBlogCategoryName.setText(blogWorks.cAlias);
        binding.switchView.setChecked(blogWorks.origin);
        // Status 13 leaves task, channel and original settings editable. Any other status falls
        // through to hide or disable all of them and grey out their text and icons.
        if (13 == blogWorks.status) {
            return;
        }
        binding.rlContribute.setVisibility(View.GONE);
        binding.flTaskSelect.setVisibility(View.GONE);
        binding.rlTaskRecommend.setVisibility(View.GONE);
        binding.rlOrigin.setVisibility(View.GONE);
        binding.gapLineOne.setVisibility(View.GONE);
        binding.gapLineTwo.setVisibility(View.GONE);
        // Grey used for every locked label and icon below.
        int color = ContextCompat.getColor(mActivity, R.color.quaternaryText);
        binding.taskSelectView.setDisable(true);
        binding.llSelectMore.setEnabled(false);
        binding.llSelectMore.setEnabled(false);
        binding.tvDeleteTask.setEnabled(false);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvDeleteTask, R.color.quaternaryText, R.string.txt_icon_delete);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvBlogCategoryIcon, R.color.quaternaryText, R.string.txt_icon_contribute_category);
        binding.tvSelectMore.setTextColor(color);
        binding.tvTaskName.setTextColor(color);
        binding.tvContribute.setTextColor(color);
        binding.tvBlogCategoryName.setTextColor(color);
        binding.tvBlogOriginal.setTextColor(color);
        binding.rlContribute.setEnabled(false);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvBlogCategoryRight, R.color.quaternaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvSelectMoreIcon, R.color.quaternaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvBlogOriginalIcon, R.color.quaternaryText, R.string.txt_icon_original);
        binding.switchView.setEnabled(false);
    }

    /**
     * 选择栏目的回调方法，用户点击某一个栏目，进行栏目选择操作的时候，
     * 会回调此方法，此方法主要用于保存对应栏目实体类 ChannelEntity。
     * 栏目选择弹框会返回选中的position
     */
    private void onChannelSelected(List<ChannelEntity> data, int position, String isSelected) {
        // Ignores a position outside the list; otherwise it stores the channel, rechecks the
        // button and shows the name.
        if (data.size() <= position) {
            return;
        }
        channelEntity = data.get(position);
        refreshButtonState();
        binding.tvBlogCategoryName.setText(channelEntity.name);
    }

    /**
     * EditText嵌套在ScrollView之中，为了解决滑动冲突要判断EditText是否有滚动
     */
    public final boolean canScrollText(EditText editText) {
        // The scroll range is the text layout height minus the visible content height. For
        // example, a 600 px layout in a 400 px view with 20 px padding top and bottom gives 600 -
        // 360 = 240. At scrollY 0, 0 < 239, so the text can scroll.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Zero range means the text fits exactly. A shorter text gives a negative range, and with
        // scrollY 0 both tests below are false.
        if (scrollRange == 0) {
            return false;
        }
        return (scrollY > 0 || scrollY < scrollRange - 1);
    }

    public final boolean hasRequiredTask() {
        // Side effect: stores the activityId, which isTaskValid reads for every later button
        // check.
        if (task != null && !TextUtils.isEmpty(task.activityId)) {
            activityId = task.activityId;
            return true;
        }
        return false;
    }

    /**
     * Empty counts as remote, and the "http" prefix also matches https URLs; buildBlogEntity uses
     * the result as coverUploadSuccess.
     */
    public final boolean isCoverRemote() {
        if (TextUtils.isEmpty(coverPath)) {
            return true;
        }
        return coverPath.startsWith("http");
    }

    /**
     * 判断任务是否满足发布要求：没有必要任务时直接满足，
     * 有必要任务时需要已选择带有taskId的任务
     *
     * @return 满足要求返回true
     */
    public final boolean isTaskValid() {
        // Without a required activity, any task state, including none, is accepted.
        if (TextUtils.isEmpty(activityId)) {
            return true;
        }
        return !TextUtils.isEmpty(activityId) && hasTaskId();
    }

    /**
     * 封面选择页面的返回结果，成功时取出封面图片地址并刷新封面
     */
    private void onCoverPicked(ActivityResult result) {
        // Only RESULT_OK updates the cover; a cancel keeps the previous one.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            coverPath = data.getStringExtra("cover_path");
            BlogReleaseActivity.this.setCoverImage(coverPath);
        }
    }

    /**
     * 刷新发布按钮状态
     */
    public final void refreshButtonState() {
        // Release needs a non-empty title, a finished compile, a chosen channel and a valid task;
        // failing any one disables the button.
        if (TextUtils.isEmpty(binding.etBlogTitle.getText().toString()) ||
                isCompiling ||
                channelEntity == null ||
                !isTaskValid()) {
            binding.tvRelease.setBackgroundResource(R.drawable.login_btn_bg);
            binding.tvRelease.setEnabled(false);
        } else {
            binding.tvRelease.setBackgroundResource(R.drawable.login_btn_bg_enable);
            binding.tvRelease.setEnabled(true);
        }
    }

    /**
     * 视频编译，编辑已有作品时直接填充作品数据
     */
    public final void compileVideo() {
        // Editing existing work only fills the form and never compiles.
        if (blogWorks != null) {
            fillFromExistingWorks();
            return;
        }
        // Hides old failure tips so a retry starts clean, and marks compiling so release stays
        // disabled.
        isCompiling = true;
        binding.rlFailedTips.setVisibility(View.GONE);
        // Both callback interfaces point to this activity: completion, failure and progress arrive
        // through the methods above.
        this.mStreamingContext.setCompileCallback(this);
        this.mStreamingContext.setCompileCallback2(this);
        videoPath = PathUtils.getCompileVideoPath();
        // Compiles at the timeline's own image height.
        mStreamingContext.setCustomCompileVideoHeight(mTimeline.getVideoRes().imageHeight);
        // Renders the whole timeline from 0 to its duration into videoPath. A false return means
        // the compile did not start, so the failure tips show at once and isCompiling stays true.
        if (!mStreamingContext.compileTimeline(mTimeline, 0, mTimeline.getDuration(), videoPath,
                256, 2, 0)) {
            binding.rlCoverLayout.setVisibility(View.VISIBLE);
            binding.rlFailedTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 上传编译好的视频，成功后提交投稿信息
     */
    public final void uploadVideo() {
        // The file is exposed through the app's FileProvider authority; a null URI is treated as a
        // missing video.
        final File file = new File(videoPath);
        Uri uri = FileUtils.getSupportFileUri(mActivity, "com.pdmi.studio.newmedia.people.video.fileprovider", file);
        if (uri == null) {
            isUploading = false;
            CustomToastUtils.show(mActivity, R.string.video_not_exist);
            return;
        }
        isUploading = true;
        showLoading();
        // The listener's callbacks switch the upload views between progress, failure and the play
        // icon.
        uploader.download(uri, new FileDownloader.DownloadListener() {

            @Override
            public void onStart() {
                binding.llUploadState.setVisibility(View.VISIBLE);
                binding.llUploadProgress.setVisibility(View.VISIBLE);
                binding.llUploadFail.setVisibility(View.GONE);
                binding.ivPlaIcon.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String path) {
                binding.llUploadState.setVisibility(View.GONE);
                binding.ivPlaIcon.setVisibility(View.VISIBLE);
                // Keeps the uploaded URL and submits right away; the loading dialog stays up until
                // the submit result arrives in showSubmitResult.
                uploadedVideoUrl = path;
                submitNewBlog(path);
            }

            @Override
            public void onError() {
                // Hides loading and clears isUploading so the retry button can start over.
                hideLoading();
                isUploading = false;
                binding.llUploadProgress.setVisibility(View.VISIBLE);
                binding.llUploadFail.setVisibility(View.VISIBLE);
                binding.llUploadProgress.setVisibility(View.GONE);
                binding.ivPlaIcon.setVisibility(View.VISIBLE);
                CustomToastUtils.show(mActivity, getString(R.string.upload_fail));
            }

            @Override
            public void onProgress(int progress) {
                // Shows the percentage text and bar together.
                binding.tvUploadProgress.setText(getString(R.string.uploading) + progress + "%");
                binding.pbUpload.setProgress(progress);
            }
        });
    }

    /**
     * 使用上传后的视频地址提交投稿信息
     */
    public final void submitNewBlog(String filePath) {
        // Builds the entity from the uploaded video URL and uploadedCoverUrl; unlike
        // buildBlogEntity, it sets no duration and no update fields.
        String title = binding.etBlogTitle.getText().toString();
        String desc = binding.etBlogDesc.getText().toString();
        String channelId = channelEntity != null ? channelEntity.id : "";
        String topicId = task != null ? task.taskId : "";
        BlogReleaseEntity entity = new BlogReleaseEntity();
        entity.title = title;
        entity.topicIds = topicId;
        entity.categoryId = channelId;
        entity.contents = desc;
        entity.videoUrl = filePath;
        entity.isOrigin = binding.switchView.isChecked();
        entity.scale = String.valueOf(scale);
        entity.orientation = String.valueOf(orientation);
        entity.thumbnail = uploadedCoverUrl;
        presenter.publishBlog(entity);
    }

    /**
     * 发布博问视频，交给后台服务上传和提交
     */
    public final void releaseBlog() {
        // Recreated with uploading text before the checks below.
        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog(getString(R.string.uploading));
        // Without agreement, only a toast appears and nothing is started.
        if (!isAgree) {
            CustomToastUtils.show(mActivity, R.string.please_check_the_agreement);
            return;
        }
        // A second tap while a release is already running is ignored.
        if (isUploading) {
            return;
        }
        isUploading = true;
        Intent intent = new Intent(mActivity, BlogReleaseService.class);
        intent.putExtra("BlogReleaseEntity", buildBlogEntity());
        // From Android O on, a background start needs startForegroundService, and the service must
        // then enter the foreground itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // A new post sends a list refresh event and closes the screens above the main one. An edit
        // returns RESULT_OK to its caller and finishes.
        if (blogWorks == null) {
            EventBus.getDefault().post(new ListConfig(1));
            ActivityManager2.getInstance().finishActivitiesAboveMain();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 根据当前编辑内容组装投稿数据
     */
    public final BlogReleaseEntity buildBlogEntity() {
        // Collects the current form state into the entity the service receives; the thumbnail may
        // be a local path or a remote URL.
        String title = binding.etBlogTitle.getText().toString();
        String desc = binding.etBlogDesc.getText().toString();
        String channelId = channelEntity != null ? channelEntity.id : "";
        String topicId = task != null ? task.taskId : "";
        BlogReleaseEntity entity = new BlogReleaseEntity();
        entity.title = title;
        entity.topicIds = topicId;
        entity.categoryId = channelId;
        entity.contents = desc;
        entity.videoUrl = videoPath;
        entity.duration = String.valueOf(duration);
        entity.isOrigin = binding.switchView.isChecked();
        entity.scale = String.valueOf(scale);
        entity.orientation = String.valueOf(orientation);
        entity.thumbnail = coverPath;
        // For an edit, the video is already remote, so it is marked as uploaded. The cover counts
        // as uploaded only if coverPath is remote, and postId ties the update to the existing
        // post.
        if (blogWorks != null) {
            entity.blogWorksEntity = blogWorks;
            entity.postId = blogWorks.postId;
            entity.videoUploadSuccess = true;
            entity.coverUploadSuccess = isCoverRemote();
            entity.isUpdate = true;
        } else {
            entity.postId = null;
            entity.isUpdate = false;
        }
        return entity;
    }

    private void exitActivity() {
        finish();
    }

    public final void showExitConfirm() {
        ((CloudBlobApplication) getApplication()).setTask(null);
        // Confirming the dialog calls exitActivity, which finishes the screen.
        new CommonDialog(mActivity).setTitleText(getString(R.string.exit_blog_edit_hint)).setListener(this::exitActivity).show();
    }

    public void privacyBtnClick(View view) {
        // Flips the agreement flag and swaps the radio icon to match.
        isAgree = !isAgree;
        if (isAgree) {
            binding.imRadio.setImageResource(R.mipmap.icon_checked);
        } else {
            binding.imRadio.setImageResource(R.mipmap.icon_unchecked);
        }
    }

    /**
     * 读取视频时长、宽高比例，并截取10帧作为候选封面
     */
    private void extractVideoFrames() {
        // Runs on the thread started by startFrameExtraction, so it must not touch views directly;
        // results go through handler and fields.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Parses the compile output path or remote URL into a Uri for the retriever.
            Uri uri = Uri.parse(videoPath);
            retriever.setDataSource(mActivity, uri);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(durationStr)) {
                LogUtil.e(TAG3, "durationStr = " + durationStr);
                // Milliseconds to whole seconds, rounded up: "15500" becomes 16.
                duration = (long) Math.ceil((Double.valueOf(durationStr) / 1000));
                LogUtil.e(TAG3, "duration = " + duration);
            }
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (!TextUtils.isEmpty(widthStr) && !TextUtils.isEmpty(heightStr)) {
                float videoWidth = Float.valueOf(widthStr);
                float videoHeight = Float.valueOf(heightStr);
                if (videoHeight != 0) {
                    // Example: 1080 by 1920 gives 0.5625.
                    scale = (videoWidth * 1f) / videoHeight;
                }
                orientation = videoWidth > videoHeight ? 0 : 1;
            }
            long defaultTime = 1;
            // This local duration shadows the field. It is the step in microseconds between ten
            // frames: 16 s gives (16,000,000 - 1000) / 10 = 1,599,900, so frames are taken at 1,
            // 1,599,901, and so on up to 14,399,101 µs.
            long duration = ((this.duration * 1000 * 1000) - 1000) / 10;
            for (int i = 0; i < 10; i++) {
                Bitmap bitmap = retriever.getFrameAtTime(defaultTime);
                // The timestamp plus the current millis keeps each saved frame name distinct.
                String coverPath = FileUtils.LOCAL_FILE_PATH + defaultTime + System.currentTimeMillis() + ".png";
                FileUtils.saveBitmap(bitmap, coverPath);
                coverPaths.add(coverPath);
                defaultTime += duration;
                // The first frame is shown at once through the handler and becomes the default
                // cover.
                if (i == 0) {
                    Message message = new Message();
                    message.obj = bitmap;
                    message.what = 0;
                    handler.sendMessage(message);
                    this.coverPath = coverPath;
                }
            }
            // Sent only after all ten frames are saved; it reveals the set-cover control.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        } catch (Exception e) {
            // Any failure stops the loop: frames saved so far stay in coverPaths, but the
            // set-cover control is never revealed.
            e.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever is freed on both success and failure.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void startFrameExtraction() {
        // Extraction blocks on file reads and bitmap saves, so it runs off the main thread.
        new Thread(this::extractVideoFrames).start();
    }

    /**
     * Created in initPresenter with the no-argument Handler constructor, so it uses the Looper of
     * the thread that built it. It handles two message kinds: 0 carries the first frame bitmap to
     * show, and 1 reveals the cover setup control.
     */
    public class ReleaseHandler extends Handler {
        public WeakReference<Context> contextRef;

        public ReleaseHandler(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages are dropped once the context has been garbage collected.
            if (contextRef == null || contextRef.get() == null) {
                return;
            }
            if (msg.what == 1) {
                binding.llSetUpCover.
                        setVisibility(View.VISIBLE);
            } else if (msg.what == 0) {
                // Only a Bitmap payload is shown; any other payload is ignored.
                if (msg.obj != null && msg.obj instanceof Bitmap) {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    binding.ivVideoThumb.setImageBitmap(bitmap);
                }
            }
        }
    }
}
