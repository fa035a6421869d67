/*
 * Renders a titled horizontal strip of activity posts with an optional section icon and a "more"
 * area. convert binds the header, hands the posts to HorizontalActivitySlideView and repaints the
 * card background with corners chosen by rounded. A tap on the more area hands the whole item,
 * with a MoreActivity intent, to ActivityUtils.doMoreAction.
 */
package app.news.provider;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.activity.MoreActivity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.HorizontalActivitySlideView;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * @describe：活动轮播样式
 */

public class HorizontalActivitySlideProvider extends BaseItemProvider<NewsItemEntity> {

    /**
     * Any non-zero value rounds the card's corners by the qb_px_4 dimension; 0 gives square
     * corners.
     */
    public int rounded;

    public HorizontalActivitySlideProvider(int rounded) {
        addChildClickViewIds(R.id.rlMore);
        this.rounded = rounded;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemEntity item) {

        ImageView ivIcon = helper.getView(R.id.ivSlideIcon);
        LinearLayout llActivityComponent = helper.getView(R.id.llActivityComponent);
        String iconUrl = item.component != null ? item.component.icon : "";
        // With no component or an empty icon URL, the icon is removed from the layout instead of
        // loading nothing into it.
        if (TextUtils.isEmpty(iconUrl)) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(iconUrl).into(ivIcon);
        }
        helper.setText(R.id.tvTitle, item.title);
        TextView tvMoreIcon = helper.getView(R.id.tvMoreIcon);
        FontUtils.setDefaultTextIcon(getContext(), tvMoreIcon, R.color.tertiaryText, R.string.txt_icon_right);
        HorizontalActivitySlideView slideView = helper.getView(R.id.slideView);
        if (item.extra != null) {
            slideView.bindData(item.extra.posts);
        }
        // Slip type 0 removes the more area from the layout; any other value shows it.
        if (item.slipType == 0) {
            helper.setGone(R.id.rlMore, true);
        } else {
            helper.setVisible(R.id.rlMore, true);
        }
        // The background is rebuilt on every bind, so a recycled card always takes this provider's
        // corner setting. For example, rounded = 0 yields radius 0.
        int radius = rounded != 0 ? getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4) : 0;
        llActivityComponent.setBackground(ViewUtils.createRectangleGradientDrawable(radius, ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground)));
    }

    @Override
    public int getItemViewType() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_horizontal_activity_slide;
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, NewsItemEntity data, int position) {
        // No slip type is checked here. The item and a MoreActivity intent go to doMoreAction as
        // they are, and that call decides what opens.
        Intent intent = new Intent(context, MoreActivity.class);
        ActivityUtils.doMoreAction(context, data, intent);
    }

}
