/*
 * Binds a feed row from the news_item_video layout, which holds a 16:9 thumbnail, an optional play
 * icon, the author avatar with a follow button, the title with an image tag for topics, live
 * status and like, comment and more buttons, and it handles taps on those children. convert reads
 * only the NewsItemEntity and adapter state, while taps lead to detail screens, the share dialog
 * or the follow API. Following needs a logged-in user; otherwise one-click login runs, and its
 * token is exchanged for user info that is saved and set on CloudBlobRequest. Follow results
 * change the item in place and rebind its row.
 */
package app.news.provider;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import app.callback.captcha.TypedCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.view.LiveTagView;
import com.drabetro.client.view.VerticalImageSpan;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

import app.api.captcha.AccountApi;
import app.api.captcha.MediaPlatformApi;
import app.manager.LoginHelper;
import app.news.adapter.NewsItemViews;

public class NewsVideoProvider extends BaseItemProvider<NewsItemEntity> {

    /**
     * Callback passed in by the creator. Inside convert and onChildClick the parameter named
     * helper is the view holder, so this field must be reached as this.helper there.
     */
    public TypedCallback helper;

    public NewsVideoProvider(TypedCallback helper) {
        this.helper = helper;
        // Registers the child views whose taps the adapter routes to onChildClick; a view left out
        // of this list never reaches that method.
        addChildClickViewIds(R.id.tvLike, R.id.tvComment, R.id.tvMore, R.id.ivVideo, R.id.tvFollow, R.id.ivAvatar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_video;
    }

    @Override
    public int getItemViewType() {
        // Type key the multi-type adapter matches against an item's type to pick this provider.
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
        // Width follows the screen and height is width times 9/16 in integer math, e.g. 1080 px
        // wide gives 9720 / 16 = 607 px.
        params.width = DeviceUtils.getScreenWidth(getContext());
        params.height = params.width * 9 / 16;
        Glide.with(getContext())
                .load(item.thumb)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .into(ivThumb);

        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvLike = helper.getView(R.id.tvLike);
        TextView tvComment = helper.getView(R.id.tvComment);
        TextView tvMore = helper.getView(R.id.tvMore);

        // Each visibility below is set in both branches because rows are recycled and would
        // otherwise keep the previous item's state. The play icon shows only for video and svideo.
        if ("video".equals(item.contentType) || "svideo".equals(item.contentType)) {
            helper.setVisible(R.id.ivVideo, true);
        } else {
            helper.setGone(R.id.ivVideo, true);
        }

        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // Follow button shows only for media-platform items whose author is not the logged-in
        // user.
        if (item.mp && !AccountUtils.isYourSelf(context, item.mpUserId)) {
            helper.setVisible(R.id.tvFollow, true);
        } else {
            helper.setGone(R.id.tvFollow, true);
        }

        if (item.mp) {
            helper.setVisible(R.id.ivAvatar, true);
            Glide.with(getContext())
                    .load(item.sourceAvatar)
                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .error(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .into(ivAvatar);
        } else {
            helper.setGone(R.id.ivAvatar, true);
        }

        // Label and colour are set even when the button is gone, so a later bind that shows it is
        // already correct.
        if (item.isFollow) {
            helper.setTextColor(R.id.tvFollow, ContextCompat.getColor(getContext(), R.color.tertiaryText));
            helper.setText(R.id.tvFollow, R.string.followed);
        } else {
            helper.setTextColor(R.id.tvFollow, ContextCompat.getColor(getContext(), R.color.themeColor));
            helper.setText(R.id.tvFollow, R.string.attention);
        }

        TextView tvContentTypeTag = helper.getView(R.id.tvTag);
        TextView tvContentTypeTagIcon = helper.getView(R.id.tvTagIcon);
        TextView tvContentTypeTagText = helper.getView(R.id.tvTagText);
        NewsItemViews.bindContentTypeIcon(getContext(), tvContentTypeTag, tvContentTypeTagIcon, tvContentTypeTagText, item);

        //作者
        if (TextUtils.isEmpty(item.sourceAlias)) {
            helper.setGone(R.id.tvSource, true);
        } else {
            helper.setVisible(R.id.tvSource, true);
            helper.setText(R.id.tvSource, item.sourceAlias);
        }

        // Topic and h5 items get no comment button.
        if (!"topic".equals(item.contentType) && !"h5".equals(item.contentType)) {
            tvComment.setVisibility(View.VISIBLE);
        } else {
            tvComment.setVisibility(View.GONE);
        }

        //标题
        String textString = item.title;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(textString);
        // For topics, "# " is put in front of the title and the span swaps the '#' at index 0 for
        // a 30 x 16 dp image, leaving the space as a gap, so "Weekly" shows as the image followed
        // by " Weekly".
        if ("topic".equals(item.contentType)) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_special_tag);
            drawable.setBounds(0, 0, (int) DeviceUtils.dp2px(getContext().getResources(), 30), (int) DeviceUtils.dp2px(getContext().getResources(), 16));
            spannableString.insert(0, "# ");
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        helper.setText(R.id.tvTitle, spannableString);

        if (item.isTop) {
            helper.setVisible(R.id.tvTop, true);
        } else {
            helper.setGone(R.id.tvTop, true);
        }

        LiveTagView liveTagView = helper.getView(R.id.liveTagView);
        // Publish date is written first so every bind resets it; an unstarted live item with a
        // payload then shows its start time instead.
        tvDate.setText(item.publishAtStr);
        if ("live".equals(item.contentType)) {
            liveTagView.setVisibility(View.VISIBLE);
            liveTagView.bindData(item.status);
            if ("unStart".equals(item.status) && item.payload != null) {
                tvDate.setText(item.payload.startTimeStr);
            }
        } else {
            liveTagView.setVisibility(View.GONE);
        }
        FontUtils.setDefaultTextIcon(getContext(), tvLike, R.color.primaryText, R.string.txt_icon_like);
        FontUtils.setDefaultTextIcon(getContext(), tvComment, R.color.primaryText, R.string.txt_icon_news_comment);
        FontUtils.setDefaultTextIcon(getContext(), tvMore, R.color.primaryText, R.string.txt_icon_more_vertical);

        // Gap line shows only when the next data item is a special type. size counts data items by
        // taking header and footer rows out of the adapter count; with 10 items the last has
        // position 9, nextPos 10, and 10 > 10 fails, so the line is hidden and getItem is not
        // called past the end.
        int position = getAdapter().getItemPosition(item);
        int nextPos = position + 1;
        int size = getAdapter().getItemCount() - getAdapter().getFooterLayoutCount() - getAdapter().getHeaderLayoutCount();
        if (size > nextPos && NewsItemViews.isSpecialType((NewsItemEntity) getAdapter().getItem(nextPos))) {
            helper.setVisible(R.id.bottomGapLine, true);
        } else {
            helper.setGone(R.id.bottomGapLine, true);
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, NewsItemEntity item, int position) {
        super.onChildClick(helper, view, item, position);
        switch (view.getId()) {
            case R.id.ivVideo: {
                TypedCallback callback = this.helper;
                break;
            }
            case R.id.tvComment:
                openDetailComment(item);
                break;
            // The share dialog gets the item's link, title, type, thumb, post id, mp flag and
            // mediaUid as menu id; the report button is left off for topics.
            case R.id.tvMore:
                String menuId = item.mediaUid;
                String shareLink = item.shareLink;
                String title = item.title;
                String contentType = item.contentType;
                String thumb = item.thumb;
                String id = item.postId;
                boolean isMp = item.mp;
                ShareParams params = new ShareParams.Builder()
                        .shareUrl(shareLink)
                        .title(title)
                        .contentType(contentType)
                        .thumb(thumb)
                        .id(id)
                        .isMp(isMp)
                        .menuId(menuId)
                        .hasReportBtn(!"topic".equals(contentType))
                        .build();
                ShareHelper.getInstance(getContext()).showShareDialog(getContext(), params);
                break;
            case R.id.tvFollow:
                toggleFollow(item, position);
                break;
            case R.id.ivAvatar:
                ActivityUtils.startBlogHomeActivity(getContext(), new Intent(), item.mpUserId);
                break;
            default:
                break;
        }
    }

    /**
     * Needs a logged-in user: otherwise it starts one-click login and returns without following,
     * so the tap must be repeated after login. The current follow state goes to the API as 1 or 0,
     * and the handler gets that same captured value to invert.
     */
    public final void toggleFollow(NewsItemEntity item, int position) {
        if (!AccountUtils.isLogin(getContext())) {
            showLogin();
            return;
        }
        boolean follow = item.isFollow;
        MediaPlatformApi.getInstance(getContext()).follow(follow ? 1 : 0, item.mpUserId, (String response) -> handleFollowResult(item, follow, position, response));
    }

    /**
     * Codes 0 and 20029 both count as success: the flag becomes the opposite of the state captured
     * before the request and the row is replaced and rebound. Any code other than 0, including
     * 20029 and the -1 left after a parse failure, shows the server message in a toast, and that
     * message is still null after a parse failure.
     */
    private void handleFollowResult(NewsItemEntity item, boolean follow, int position, String response) {
        int code = -1;
        String message = null;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            code = jsonObject.getIntValue("code");
            message = jsonObject.getString("message");
            if (code == 0 || 20029 == code) {
                item.isFollow = !follow;
                getAdapter().setData(position, item);
                getAdapter().notifyItemChanged(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (code != 0) {
            CustomToastUtils.show(getContext(), message);
        }
    }

    //登录
    public void showLogin() {
        // One-click login hands its token to fetchUserInfo; nothing here resumes the tap that
        // needed login.
        LoginHelper.oneClickLogin(context, this::fetchUserInfo);
    }

    private void fetchUserInfo(String token) {
        AccountApi.getInstance(context).loginByToken(token, (String response) -> handleUserInfoResponse(response));
    }

    /**
     * On code 0 the data object becomes a UserInfo, its token goes to CloudBlobRequest and the
     * user is saved; other codes and parse errors are dropped without any message.
     */
    private void handleUserInfoResponse(String response) {
        try {
            JSONObject result = JSON.parseObject(response);

            if (result.getIntValue("code") == 0) {
                JSONObject dataObj = result.getJSONObject("data");
                UserInfo info = UserInfo.userFromJSON(dataObj);
                CloudBlobRequest.getInstance().setToken(info.token);
                AccountUtils.saveUserInfo(context, info);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Opens the item's detail with the positionToComment extra set. Short videos go to the blog
     * video detail with VideoParams built from the whole adapter list and the tapped item; every
     * other type goes to the generic detail with DetailParams carrying post id, type, title and,
     * when a payload exists, its realUrl.
     */
    public final void openDetailComment(NewsItemEntity item) {
        DetailParams params = new DetailParams(item.mp, item.postId, item.contentType, true);
        if (item.payload != null) {
            params.url = item.payload.realUrl;
        }
        params.title = item.title;
        Intent intent = new Intent();
        intent.putExtra("positionToComment", true);
        if ("svideo".equals(item.contentType)) {
            List<NewsItemEntity> items = getAdapter().getData();
            VideoParams videoParams = VideoParams.createParams(items, item);
            ActivityUtils.openBlogVideoDetail(getContext(), intent, videoParams);
        } else {
            params.contentType = item.contentType;
            ActivityUtils.startDetailActivity(getContext(), intent, params);
        }
    }
}
