/*
 * Binds each self-media account row: its name, avatar, fan count, follow button and a nested
 * horizontal list of that account's works. Taps on the follow area are registered as child clicks,
 * so the hosting list's child-click listener handles them. Taps on a work open the video detail
 * screen for that account's works, starting at the tapped one.
 */
package com.drabetro.client.ui.blog.select;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.common.Common;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

/**
 * 自媒体列表适配器
 */
public class BlogSelectAdapter extends BaseQuickAdapter<BlogEntity, BaseViewHolder> {

    public BlogSelectAdapter(int layoutResId) {
        super(layoutResId);
        // Only views registered here raise item-child clicks; the owning screen uses them to start
        // a follow or unfollow.
        addChildClickViewIds(R.id.llAttention);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlogEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A new nested adapter is built on every bind, so a recycled row never keeps the previous
        // account's works or click listener.
        SelectWorksAdapter adapter = new SelectWorksAdapter(R.layout.select_video_item);
        adapter.setOnItemClickListener((adapter1, view, position) -> openBlogDetail(item, adapter1, view, position));
        recyclerView.setAdapter(adapter);
        adapter.setList(item.blogWorks);
        helper.setText(R.id.tvBlogName, item.name);
        List<BlogWorksEntity> list = item.blogWorks;
        // A null or empty works list shows the no-works placeholder in place of the nested list.
        if (list == null || list.size() == 0) {
            helper.setVisible(R.id.llNoWorks, true);
            helper.setGone(R.id.recyclerView, true);
        } else {
            helper.setGone(R.id.llNoWorks, true);
            helper.setVisible(R.id.recyclerView, true);
        }
        // The follow control is hidden on the signed-in user's own account.
        if (AccountUtils.isYourSelf(getContext(), item.id)) {
            helper.setGone(R.id.llAttention, true);
        } else {
            helper.setVisible(R.id.llAttention, true);
        }
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        Glide.with(getContext())
                .load(item.avatar)
                .placeholder(R.mipmap.default_user_icon)
                .into(ivAvatar);
        helper.setText(R.id.tvFollowLabel,
                Common.friendlyPv(item.fans) + getContext().getString(R.string.fans));
        // Followed accounts get the muted colour and the followed label, with the attention icon
        // hidden; other accounts get the theme colour, the follow label and the icon.
        if (item.isFollow) {
            helper.setTextColor(R.id.tvAttention,
                    getContext().getResources().getColor(R.color.quaternaryText))
                    .setText(R.id.tvAttention, R.string.followed)
                    .setVisible(R.id.ivAttention, false);
        } else {
            helper.setTextColor(R.id.tvAttention,
                    getContext().getResources().getColor(R.color.themeColor))
                    .setText(R.id.tvAttention, R.string.attention)
                    .setVisible(R.id.ivAttention, true);
        }
    }

    private void openBlogDetail(BlogEntity item, BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        VideoParams videoParams = createVideoParams(position, item);
        ActivityUtils.openBlogVideoDetail(getContext(), intent, videoParams);
    }

    /**
     * Packs the tapped position and the account's whole works list with type 2 and the
     * selected-blog data type, so the detail screen can page through the same list starting at
     * pos. For example, tapping the third work gives pos 2.
     */
    public final VideoParams createVideoParams(int pos, BlogEntity item) {
        VideoParams videoParams = new VideoParams();
        videoParams.type = 2;
        videoParams.list = item.blogWorks;
        videoParams.pos = pos;
        videoParams.dataType = DataType.SELECT_BLOG;
        return videoParams;
    }
}
