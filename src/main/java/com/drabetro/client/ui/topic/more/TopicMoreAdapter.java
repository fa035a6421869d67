/*
 * Binds each item into a square cell: thumbnail, title prefixed by a topic icon, and a formatted
 * content count. Cell width is screen width minus three qb_px_4 gaps, halved. For example, a 1080
 * px screen with a 12 px gap gives (1080 − 36) / 2 = 522 px for both sides.
 */
package com.drabetro.client.ui.topic.more;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.VerticalImageSpan;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.jetbrains.annotations.NotNull;

public class TopicMoreAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {

    public TopicMoreAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, NewsItemEntity entity) {

        RelativeLayout rlTaskThumb = baseViewHolder.getView(R.id.rlTaskThumb);
        LinearLayout ll = baseViewHolder.getView(R.id.llTaskItem);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rlTaskThumb.getLayoutParams();
        int itemWidth = (DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4) * 3) / 2;
        param.width = itemWidth;
        param.height = itemWidth;

        // Reapplying the params makes the computed square size take effect on recycled views too.
        rlTaskThumb.setLayoutParams(param);

        ViewUtils.setBackground(getContext(), ll, 0,  R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4, 0);


        String taskTitle = entity.title;
        final SpannableStringBuilder sb = new SpannableStringBuilder(taskTitle);
        Drawable drawable = ContextCompat.getDrawable(getContext(),R.mipmap.icon_topic);
        // An ImageSpan draws with its drawable's bounds, so these set the icon to 13 dp square.
        drawable.setBounds(0, 0,  (int) DeviceUtils.dp2px(getContext().getResources(),13), (int) DeviceUtils.dp2px(getContext().getResources(),13));

        // Inserting "# " puts a placeholder character at index 0 for the icon span to replace; the
        // space stays as a gap before the title.
        sb.insert(0,"# ");
        VerticalImageSpan span =new VerticalImageSpan(drawable);
        // The span covers only index 0, the "#" character.
        sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        baseViewHolder.setText(R.id.tvTaskTitle,sb);

        ImageView ivTaskThumb = baseViewHolder.getView(R.id.ivTaskThumb);
        Glide.with(getContext()).load(entity.thumb).placeholder(ContextCompat.getDrawable(getContext(),R.mipmap.icon_default_1_1))
                .error(ContextCompat.getDrawable(getContext(),R.mipmap.icon_default_1_1))
                .into(ivTaskThumb);

        // friendlyPv formats the raw count, and the localized works label is appended after it.
        baseViewHolder.setText(R.id.tvBlogSum,new StringBuilder(Common.friendlyPv(entity.contentCount) + getContext().getString(R.string.works)));
    }
}
