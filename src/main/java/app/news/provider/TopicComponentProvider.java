/*
 * Binds a topic component row that shows an optional icon, the title, a TopicComponentView fed the
 * component's posts and a "more" row whose tap opens the topic's more screen through
 * ActivityUtils.doMoreAction.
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
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.topic.more.TopicMoreActivity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.TopicComponentView;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class TopicComponentProvider extends BaseItemProvider<NewsItemEntity> {

    /**
     * Non-zero gives the card rounded corners of the qb_px_4 size; zero gives square corners.
     */
    public int style;

    public TopicComponentProvider(int style) {
        addChildClickViewIds(R.id.rlMore);
        this.style = style;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_topic_component;
    }

    @Override
    public int getItemViewType() {
        // Type key the multi-type adapter matches to send topic component items here.
        return 18;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemEntity item) {
        ImageView ivSlideIcon = helper.getView(R.id.ivSlideIcon);
        // A null component is handled like an empty icon URL, which hides the icon view.
        String url = item.component != null ? item.component.icon : "";
        if (TextUtils.isEmpty(url)) {
            ivSlideIcon.setVisibility(View.GONE);
        } else {
            ivSlideIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(url).into(ivSlideIcon);
        }

        helper.setText(R.id.tvTitle, item.title);
        TextView tvMoreIcon = helper.getView(R.id.tvMoreIcon);
        FontUtils.setDefaultTextIcon(getContext(), tvMoreIcon, R.color.tertiaryText, R.string.txt_icon_right);
        TopicComponentView slideView = helper.getView(R.id.slideView);
        MenuNewsEntity extra = item.extra;
        // Posts are bound only when extra is present.
        if (extra != null) {
            slideView.bindData(extra.posts);
        }
        // slipType 0 hides the more row; any other value shows it.
        if (item.slipType == 0) {
            helper.setGone(R.id.rlMore, true);
        } else {
            helper.setVisible(R.id.rlMore, true);
        }

        LinearLayout llTopicComponentView = helper.getView(R.id.llTopicComponentView);
        int radius = style != 0 ? getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4) : 0;
        llTopicComponentView.setBackground(ViewUtils.createRectangleGradientDrawable(radius, ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground)));
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, NewsItemEntity item, int position) {
        // The tapped view's id is not checked, so every registered child tap, which is only
        // rlMore, takes this path.
        Intent intent = new Intent(context, TopicMoreActivity.class);
        ActivityUtils.doMoreAction(context, item, intent);
    }
}
