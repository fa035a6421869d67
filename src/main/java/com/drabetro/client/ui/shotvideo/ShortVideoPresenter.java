/*
 * Drives the short-video screen by calling platform APIs asynchronously and reporting each result
 * to the attached BlogWorksView. loadData chooses the API from params.dataType. Each callback
 * parses a JSON envelope in which code 0 means success and data holds the payload. Most handlers
 * return at once when view is null, so a detach drops late results. SharedPreferences key
 * last_post_id is shared state for paging: handleTaskResult writes it and loadData reads it for
 * news-list requests. Login runs through oneClickLogin, loginByToken and handleLoginResult, and
 * the modification prompts run through checkModifyStatus, a dialog and publishWork.
 */
package com.drabetro.client.ui.shotvideo;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.AccountApi;
import app.api.captcha.MediaPlatformApi;
import app.api.captcha.SearchApi;
import app.api.captcha.TopicApi;
import app.manager.LoginHelper;
import app.model.SwitchConfig;
import app.dialog.CommonDialog;
import app.blog.works.BlogWorksView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogMainEntity;
import com.drabetro.client.data.model.BlogModifyEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.data.model.TaskDetailEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.LogUtil;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoPresenter implements ShortVideoContract$IShortViewPresenter {
    public static final String TAG = "ShortVideoPresenter";
    public BlogWorksView view;
    public Context context;

    public ShortVideoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Null params are ignored. Fetches one page of a blog's media by blogId, pageNo and pageSize,
     * and handleBlogMainResult parses the result.
     */
    public final void loadBlog(VideoParams params) {
        if (params == null) return;
        String blogId = params.blogId;
        int pageNo = params.pageNo;
        int pageSize = params.pageSize;

        MediaPlatformApi.getInstance(context).getMediaInfo(blogId, pageNo, pageSize,
                result -> handleBlogMainResult(result));
    }

    /**
     * Passes the search contentType and keyword with the page position; handleSearchResult parses
     * the result.
     */
    public final void loadBlogSearch(VideoParams params) {
        if (params == null) return;
        SearchApi.getInstance(context).search(true, params.pageNo, params.pageSize,
                params.contentType, params.keyword, result -> handleSearchResult(result));
    }

    /**
     * Lists the user's own content filtered by params.status, one page at a time.
     */
    public final void loadPersonalBlog(VideoParams params) {
        if (params == null) return;

        MediaPlatformApi.getInstance(context).getContentByStatus(
                params.status, params.pageNo, params.pageSize,
                result -> handleHomePageResult(result));
    }

    /**
     * Uses the follow-list endpoint scoped to taskId and cType with an empty last id and null max
     * id. Unlike loadNewsList, its handler stores no paging markers.
     */
    public final void loadTaskAll(VideoParams params) {
        if (params == null) return;
        int pageNo = params.pageNo;
        int pageSize = params.pageSize;
        String taskId = params.taskId;
        int type = params.type;
        int cType = params.cType;
        TopicApi.getInstance(context).getFollowList(pageNo, pageSize, type, taskId, cType, "", null,
                result -> handleTaskAllResult(result));
    }

    /**
     * Sends a null task id and a cType of -1 and pages by params.lastId and params.maxId.
     * handleTaskResult saves the markers for the next page.
     */
    public final void loadNewsList(VideoParams params) {
        if (params == null) return;
        int pageNo = params.pageNo;
        int pageSize = params.pageSize;
        int type = params.type;
        String lastPostId = params.lastId;
        TopicApi.getInstance(context).getFollowList(pageNo, pageSize, type, null, -1, lastPostId,
                params.maxId, result -> handleTaskResult(result));
    }

    /**
     * Null params or a null dataType do nothing. All seven DataType constants reach one of the
     * branches below.
     */
    @Override
    public void loadData(VideoParams params) {
        if (params == null) return;
        DataType dataType = params.dataType;
        if (dataType == DataType.BLOG) {
            loadBlog(params);
        } else if (dataType == DataType.PERSONAL_BLOG) {
            loadPersonalBlog(params);
        } else if (dataType == DataType.BLOG_SEARCH) {
            loadBlogSearch(params);
        } else if (dataType == DataType.RECOMMEND_BLOG || dataType == DataType.NEWS_LIST
                || dataType == DataType.SELECT_BLOG) {
            // Overwrites params.lastId with the stored marker, with null as the fallback, so any
            // lastId the caller set is replaced. After a page whose last item had order c, the
            // next request sends c.
            String lastPostId = SharedPreferencesHelper.getInstance(context)
                    .getKeyStringValue("last_post_id", null);
            params.lastId = lastPostId;
            loadNewsList(params);
        } else if (dataType == DataType.TASK_ALL) {
            loadTaskAll(params);
        }
    }

    /**
     * Sends pos together with commentId so handleCommentResult can tell the view which row the
     * outcome belongs to.
     */
    @Override
    public void deleteComment(int pos, String commentId) {
        MediaPlatformApi.getInstance(context).follow(pos, commentId,
                result -> handleCommentResult(pos, result));
    }

    @Override
    public void publishBlog(boolean notPublish, boolean isHidden, boolean noPublish, String id) {
        // The outcome only toggles load-more on the view through handlePublishResult.
        MediaPlatformApi.getInstance(context).setStar(notPublish, isHidden, noPublish, id,
                result -> handlePublishResult(result));
    }

    @Override
    public void updateVisibility(boolean isPublic, boolean isToPublic, String blogId) {
        // The outcome only toggles refresh on the view through handleVisibilityResult.
        MediaPlatformApi.getInstance(context).setCollection(isPublic, isToPublic, blogId,
                result -> handleVisibilityResult(result));
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void attachView(BlogWorksView view) {
        this.view = view;
    }

    /**
     * code starts at 0, so a body that fails to parse, or a code 0 reply whose data cannot be
     * built, ends in showWorks(0, null, 0). A reply with code 5 ends in showWorks(5, null, 0).
     */
    private void handleBlogMainResult(String result) {
        if (view == null) return;
        view.hideLoading();
        int code = 0;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                BlogMainEntity blogMain = BlogMainEntity.createBlogMainEntityFromJson(dataObject);
                view.showWorks(code, blogMain.contents, blogMain.contentCount);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showWorks(code, null, 0);
    }

    /**
     * Follows the same pattern as handleBlogMainResult, but builds a MyHomePageEntity from data.
     */
    private void handleHomePageResult(String result) {
        if (view == null) return;
        view.hideLoading();
        int code = 0;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                MyHomePageEntity blogMain = MyHomePageEntity.createMyHomePageEntityFromJson(dataObject);
                view.showWorks(code, blogMain.contents, blogMain.contentCount);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showWorks(code, null, 0);
    }

    /**
     * Code 0 enables load-more; any other code or a parse exception disables it.
     */
    private void handlePublishResult(String result) {
        if (view == null) return;
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                view.setLoadMoreEnabled(true);
            } else {
                view.setLoadMoreEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.setLoadMoreEnabled(false);
        }
    }

    /**
     * Code 0 enables refresh; any other code or a parse exception disables it.
     */
    private void handleVisibilityResult(String result) {
        if (view == null) return;
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                view.setRefreshEnabled(true);
            } else {
                view.setRefreshEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.setRefreshEnabled(false);
        }
    }

    /**
     * Reads the list from data.contents. For items with orders a, b, c it stores c as last_post_id
     * and a as max_post_id before showing them. An empty list makes get(-1) throw, so the markers
     * stay unchanged and the view gets showWorks(0, null, 0).
     */
    private void handleTaskResult(String result) {
        if (view == null) return;
        view.hideLoading();
        int code = 0;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                TaskDetailEntity task = TaskDetailEntity.createTaskDetailEntityFromJson(
                        dataObject.getJSONObject("contents"));
                SharedPreferencesHelper.getInstance(context).saveKey("last_post_id",
                        task.data.get(task.data.size() - 1).order);
                SharedPreferencesHelper.getInstance(context).saveKey("max_post_id",
                        task.data.get(0).order);
                view.showWorks(code, task.data, task.count);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showWorks(code, null, 0);
    }

    /**
     * Same parsing as handleTaskResult, but saves no paging markers, and exceptions are swallowed
     * without logging.
     */
    private void handleTaskAllResult(String result) {
        if (view == null) return;
        view.hideLoading();
        int code = 0;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                TaskDetailEntity task = TaskDetailEntity.createTaskDetailEntityFromJson(
                        dataObject.getJSONObject("contents"));
                view.showWorks(code, task.data, task.count);
                return;
            }
        } catch (Exception e) {
        }
        view.showWorks(code, null, 0);
    }

    /**
     * The view check sits inside the try; the return on success leaves the method, so the fallback
     * showWorks below runs only for a non-zero code or an exception.
     */
    private void handleSearchResult(String result) {
        int code = 0;
        try {
            if (view == null) return;
            view.hideLoading();
            JSONObject jsonObject = JSON.parseObject(result);
            code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                SearchEntity searchEntity = SearchEntity.createSearchEntityFromJson(dataObject);
                view.showWorks(code, searchEntity.contents, searchEntity.count);
                return;
            }
        } catch (Exception e) {
        }
        view.showWorks(code, null, 0);
    }

    /**
     * Code 0 reports success with no message, and code 20029 also reports success but forwards the
     * server message. Any other code reports failure with the message read so far, which is null
     * if parsing failed.
     */
    private void handleCommentResult(int pos, String result) {
        if (view == null) return;
        view.hideLoading();
        String message = null;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            message = jsonObject.getString("message");
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                view.showPage(pos, true, null);
                return;
            } else if (20029 == code) {
                view.showPage(pos, true, message);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showPage(pos, false, message);
    }

    /**
     * The auth info from one-click login is used directly as the login token.
     */
    @Override
    public void login() {
        LoginHelper.oneClickLogin(context, authInfo -> {
            requestLoginToken(authInfo);
        });
    }

    /**
     * Skipped silently when no view is attached; the loading indicator shown here is hidden in
     * handleLoginResult.
     */
    private void requestLoginToken(String token) {
        if (view == null) return;
        view.showLoading();
        AccountApi.getInstance(context).loginByToken(token, this::handleLoginResult);
    }

    /**
     * On success this stores the user, hands the new token to CloudBlobRequest and posts a
     * SwitchConfig(true) through EventBus.getDefault().post. Failures are silent, and the view only gets
     * hideLoading.
     */
    private void handleLoginResult(String result) {
        // If the view detached while the request was in flight, the whole result is dropped and no
        // user is saved.
        if (view == null) return;
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                UserInfo userInfo = UserInfo.userFromJSON(dataObject);
                AccountUtils.saveUserInfo(context, userInfo);
                CloudBlobRequest.getInstance().setToken(userInfo.token);
                EventBus.getDefault().post(new SwitchConfig(true));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void deleteWork(String postId) {
        // The result goes to handleDeleteResult, which shows a toast and sets the loading state.
        MediaPlatformApi.getInstance(context).deletePost(postId, this::handleDeleteResult);
    }

    /**
     * On code 0 the toast shows the data string and loading is set visible. Otherwise the toast
     * shows the message field, which is null when parsing failed, and loading is hidden.
     * Exceptions are only logged.
     */
    private void handleDeleteResult(String result) {
        if (view == null) return;
        view.hideLoading();
        boolean isDeleted = false;
        String message = null;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            isDeleted = code == 0;
            if (isDeleted) {
                message = jsonObject.getString("data");
                CustomToastUtils.show(context, message);
                view.setLoadingVisible(true);
                return;
            } else {
                message = jsonObject.getString("message");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        CustomToastUtils.show(context, message);
        view.setLoadingVisible(false);
    }

    @Override
    public void loadWorkDetail(String postId) {
        // The result goes to handleWorkDetail, which shows at most one work.
        MediaPlatformApi.getInstance(context).getContent(postId, this::handleWorkDetail);
    }

    /**
     * Wraps a single parsed work in a one-element list with count 1. A null entity, a non-zero
     * code or a parse failure ends in showWorks with a null list and count 0.
     */
    private void handleWorkDetail(String result) {
        if (view == null) return;
        view.hideLoading();
        int code = 0;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                BlogWorksEntity blogWorksEntity = BlogWorksEntity.createBlogWorksEntityFromJson(jsonObject2);
                if (blogWorksEntity == null) {
                    view.showWorks(code, null, 0);
                    return;
                }
                List<BlogWorksEntity> worksList = new ArrayList<>();
                worksList.add(blogWorksEntity);
                view.showWorks(code, worksList, 1);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showWorks(code, null, 0);
    }

    /**
     * data must be non-null. Nothing happens without a view, when popupResult is 0 or when there
     * is no modifyEntity. Status 1 shows the approved dialog, status 2 shows the rejected dialog
     * with the reason appended, and other statuses do nothing.
     */
    @Override
    public void checkModifyStatus(BlogWorksEntity data) {
        if (view == null) return;
        BlogModifyEntity modify = data.modifyEntity;
        if (data.popupResult == 0 || modify == null) return;
        int status = modify.status;
        if (1 == status) {
            // The left button is hidden, so the dialog offers only the acknowledge button, and the
            // listener passed here starts publishWork.
            new CommonDialog(context).setHideLeft(true)
                    .setTitleText(context.getString(R.string.modification_submitted_has_approved))
                    .setRightColor(ContextCompat.getColor(context, R.color.themeColor))
                    .setRightText(context.getString(R.string.i_see))
                    .setListener(() -> {
                        resubmitOnApproved(data);
                    }).show();
        } else if (2 == status) {
            new CommonDialog(context).setHideLeft(true)
                    .setTitleText(context.getString(R.string.modification_submitted_has_rejected)
                            + modify.reason)
                    .setRightColor(ContextCompat.getColor(context, R.color.themeColor))
                    .setRightText(context.getString(R.string.i_see))
                    .setListener(() -> {
                        resubmitOnRejected(data);
                    }).show();
        }
    }

    /**
     * The rejected and approved paths both end in publishWork.
     */
    private void resubmitOnRejected(BlogWorksEntity data) {
        publishWork(data);
    }

    private void resubmitOnApproved(BlogWorksEntity data) {
        publishWork(data);
    }

    /**
     * Runs whether or not a view is attached. On code 0 it clears popupResult locally, so
     * checkModifyStatus will not prompt again for this entity, and posts the entity through
     * EventBus.getDefault().post.
     */
    public final void publishWork(BlogWorksEntity data) {
        // Any non-zero code or parse exception leaves the entity unchanged and posts no event, so
        // the same prompt can appear again on a later check.
        MediaPlatformApi.getInstance(context).cancelPopupResult(data.postId,
                result -> {
                    try {
                        JSONObject jsonObject = JSON.parseObject(result);
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            data.popupResult = 0;
                            EventBus.getDefault().post(data);
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, e.getMessage());
                    }
                });
    }
}
