/*
 * Binds live-search results into a two-column grid of cards. For each item it sets the card's side
 * margins by column, sizes the card to half the screen width with a 16:9 height, loads the cover
 * image, sets the title with the search keyword highlighted, and passes the watch status to a tag
 * view. The owning fragment supplies the keyword through setKeyword before any rows bind, and
 * every convert call reads it.
 */
package com.drabetro.client.ui.live;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.LiveEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LiveTagView;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class LiveSearchAdapter extends BaseQuickAdapter<LiveEntity, BaseViewHolder> {

    /**
     * Search term to highlight in each title; it stays null until setKeyword is called.
     */
    public String keyword;

    public LiveSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveEntity item) {
        if (item == null) return;

        ImageView ivThumb = helper.getView(R.id.ivThumb);
        RelativeLayout rlLiveRoot = helper.getView(R.id.rlLiveRoot);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlLiveRoot.getLayoutParams();

        // The item's index picks its column: even indexes are the left column (qb_px_12 left,
        // qb_px_7 right) and odd ones the right column (qb_px_0 left, qb_px_12 right). Both
        // branches set both margins, so a recycled view never keeps the other column's spacing.
        int itemPosition = getItemPosition(item);
        //每一列的左右边间距
        if (itemPosition % 2 == 0) {
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_7);
        } else {
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_0);
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
        }
        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_31);
        // Integer maths: with a 1080 px screen and a 31 px margin, the width is (1080 - 31) / 2 =
        // 524 and the height is 524 * 9 / 16 = 294.
        layoutParams.width = (screenWidth - margin) / 2;
        layoutParams.height = layoutParams.width * 9 / 16;
        // The params object was changed in place, so it is set back to make the view lay out again
        // with the new size.
        rlLiveRoot.setLayoutParams(layoutParams);

        RequestBuilder builder = Glide.with(getContext())
                .load(item.splashImg)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9));
        builder.into(ivThumb);

        TextView tvLiveTitle = helper.getView(R.id.tvLiveTitle);
        tvLiveTitle.setText(item.name);
        // Highlighting runs after setText, so it works on the title just set.
        ViewUtils.setTitleHighLight(tvLiveTitle, keyword);
        LiveTagView liveTagView = helper.getView(R.id.liveTagView);
        liveTagView.bindData(item.watchStatus);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
