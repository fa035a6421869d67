/*
 * Binds a news item as a titled horizontal strip of short videos, with an optional header icon and
 * a "more" entry. The style passed to the constructor applies to every row this instance binds,
 * and it only decides whether the row gets a rounded background. The item's slip type decides
 * whether "more" is shown and what a tap on it does. A tap either opens an H5 detail page or posts
 * EventBus events and returns to the main screen.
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
import app.model.ListConfig;
import app.manager.ActivityManager2;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.HorizontalShortVideoView;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

public class ShortVideoProvider extends BaseItemProvider<NewsItemEntity> {
    public int style;

    public ShortVideoProvider(int style) {
        // Delegates to the no-argument constructor so that the click registration for rlMore also
        // applies when a style is given.
        this();
        this.style = style;
    }

    public ShortVideoProvider() {
        // Registering rlMore sends its taps to onChildClick. Without it the "more" entry would not
        // react.
        addChildClickViewIds(R.id.rlMore);
    }

    @Override
    public int getItemViewType() {
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_short_video;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity entity) {
        ImageView ivSlideIcon = helper.getView(R.id.ivSlideIcon);

        // Starts empty so that a missing component hides the icon in the same way as a blank icon
        // URL.
        String splitIcon = "";
        NewsItemEntity.Component component = entity.component;
        if (component != null) {
            splitIcon = component.icon;
        }

        if (TextUtils.isEmpty(splitIcon)) {
            ivSlideIcon.setVisibility(View.GONE);
        } else {
            ivSlideIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(splitIcon)
                    .into(ivSlideIcon);
        }

        helper.setText(R.id.tvTitle, entity.title);


        TextView tvMoreIcon = helper.getView(R.id.tvMoreIcon);
        FontUtils.setDefaultTextIcon(getContext(), tvMoreIcon, R.color.tertiaryText, R.string.txt_icon_right);

        HorizontalShortVideoView videoHorizontal = helper.getView(R.id.videoHorizontal);
        // An item without an extra has no posts to show, so the strip is hidden.
        if (entity.extra != null) {
            videoHorizontal.setVisibility(View.VISIBLE);
            videoHorizontal.bindData(entity.extra.posts);
        } else {
            videoHorizontal.setVisibility(View.GONE);
        }
        // Slip type 0 removes the "more" entry from the layout. Any other value shows it, but only
        // the values handled in onChildClick do anything when it is tapped.
        if (entity.slipType == 0) {
            helper.setGone(R.id.rlMore, true);
        } else {
            helper.setVisible(R.id.rlMore, true);
        }

        // Only style 1 sets a background here. Any other style keeps the layout's own background.
        if (style == 1) {
            LinearLayout llView = helper.getView(R.id.llShortVideo);
            int cornerRadius = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4);
            llView.setBackground(ViewUtils.createRectangleGradientDrawable(cornerRadius, ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground)));
        }
    }


    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, NewsItemEntity data, int position) {
        // The title argument is null and slipUrl is the page to open. The same slipUrl also names
        // the menu target in case 1.
        DetailParams detailParams = new DetailParams(null, data.slipUrl);
        // Only slip types 5, 11, 12 and 1 act. A tap with any other value does nothing.
        switch (data.slipType) {
            case 5:
            case 11:
            case 12:
                detailParams.contentType = "h5";
                // 类型5显示标题栏，其余隐藏
                detailParams.hideTitle = 5 != data.slipType;
                // Opens the detail screen with contentType "h5" and the title-bar flag set just
                // above.
                ActivityUtils.startDetailActivity(getContext(), new Intent(), detailParams);
                break;

            case 1:
                //切换栏目
                EventBus.getDefault().post(new ListConfig(0));
                // The ListConfig(0) event goes out before the MenuEntity event. Then every
                // activity above the main one is finished, so the user ends up back on the main
                // screen after both events have been posted.
                EventBus.getDefault().post(new MenuEntity(data.slipUrl, null));
                ActivityManager2.getInstance().finishActivitiesAboveMain();
                break;
        }
    }
}
