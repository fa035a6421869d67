/*
 * Renders a titled horizontal strip of posts with an optional section icon and a "more" area.
 * convert binds the header, shows or hides HorizontalSlideView depending on whether the item has
 * posts data, and can give the card a rounded background. A tap on the more area reaches
 * onChildClick, which uses the item's slip type and slip URL either to open an H5 detail page or
 * to post list-switch events and close the activities above the main screen.
 */
package app.news.provider;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import app.model.ListConfig;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.HorizontalSlideView;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import app.manager.ActivityManager2;
import org.greenrobot.eventbus.EventBus;

public class HorizontalSlideProvider extends BaseItemProvider<NewsItemEntity> {
    /**
     * When 1, convert paints the card with a rounded background. The no-argument constructor
     * leaves it 0, which keeps the layout's own background.
     */
    public int layoutType;

    /**
     * Registers rlMore so that taps on the more area are routed to onChildClick instead of the
     * row's own click handling.
     */
    public HorizontalSlideProvider() {
        addChildClickViewIds(R.id.rlMore);
    }

    /**
     * Chains to the default constructor first, so the more area is registered whichever
     * constructor is used.
     */
    public HorizontalSlideProvider(int layoutType) {
        this();
        this.layoutType = layoutType;
    }

    @Override
    public int getItemViewType() {
        return 11;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_horizontal_slide;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        ImageView ivIcon = helper.getView(R.id.ivSlideIcon);
        String iconUrl = item.component != null ? item.component.icon : "";
        // With no component or an empty icon URL, the icon is removed from the layout; otherwise
        // it is shown and loaded with Glide.
        if (TextUtils.isEmpty(iconUrl)) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(iconUrl).into(ivIcon);
        }
        helper.setText(R.id.tvTitle, item.title);
        TextView tvMoreIcon = helper.getView(R.id.tvMoreIcon);
        FontUtils.setDefaultTextIcon(getContext(), tvMoreIcon, R.color.tertiaryText, R.string.txt_icon_right);
        HorizontalSlideView slideView = helper.getView(R.id.slideView);
        // An item without an extra has no posts to show, so the strip is hidden.
        if (item.extra != null) {
            slideView.setVisibility(View.VISIBLE);
            slideView.bindData(item.extra.posts);
        } else {
            slideView.setVisibility(View.GONE);
        }
        // Slip type 0 means the more area has no target, so it is removed from the layout; any
        // other value shows it.
        if (item.slipType == 0) {
            helper.setGone(R.id.rlMore, true);
        } else {
            helper.setVisible(R.id.rlMore, true);
        }
        // Only layout type 1 replaces the card background, using a rectangle rounded by the
        // qb_px_4 dimension in the fiveLevelsBackground colour.
        if (layoutType == 1) {
            LinearLayout llHorizontalSlide = helper.getView(R.id.llHorizontalSlide);
            Resources resources = getContext().getResources();
            int radius = resources.getDimensionPixelSize(R.dimen.qb_px_4);
            llHorizontalSlide.setBackground(ViewUtils.createRectangleGradientDrawable(radius,
                    ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground)));
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, NewsItemEntity data, int position) {
        // Slip types 5, 11 and 12 open an H5 detail page for the slip URL, and only type 5 keeps
        // the title bar. Type 1 posts a ListConfig and a MenuEntity for that URL, then closes the
        // activities above the main one. Every other type does nothing.
        DetailParams detailParams = new DetailParams(null,data.slipUrl);
        int slipType = data.slipType;
        if (5 == slipType || 11 == slipType || 12 == slipType) {
            detailParams.contentType = "h5";
            if (5 == slipType) {
                detailParams.hideTitle = false;
            } else {
                detailParams.hideTitle = true;
            }
            ActivityUtils.startDetailActivity(getContext(), new Intent(), detailParams);
        } else if (1 == slipType) {
            EventBus.getDefault().post(new ListConfig(0));
            EventBus.getDefault().post(new MenuEntity(data.slipUrl, null));
            ActivityManager2.getInstance().finishActivitiesAboveMain();
        }
    }

}
