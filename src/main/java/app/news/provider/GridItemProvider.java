/*
 * Renders a titled section whose posts are laid out as a two-column grid, with an optional "more"
 * link. convert fills the header and rebuilds the grid body on every bind, calling buildRow once
 * per pair of posts. A tap on the more link reaches onChildClick, which uses the item's slip type
 * and slip URL to open an H5 detail page or to post list-switch events and return to the main
 * screen.
 */
package app.news.provider;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.model.ListConfig;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.NewsGridItemView;
import com.pdmi.studio.newmedia.people.video.R;

import app.manager.ActivityManager2;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GridItemProvider extends BaseItemProvider<NewsItemEntity> {
    /**
     * Passed to every NewsGridItemView cell; when it is 1, convert also gives the card a rounded
     * background. The no-argument constructor leaves it 0.
     */
    public int layoutType;

    public GridItemProvider() {
        addChildClickViewIds(R.id.tvMore);
    }

    /**
     * Chains to the default constructor first, so tvMore is registered as a click target whichever
     * constructor is used.
     */
    public GridItemProvider(int layoutType) {
        this();
        this.layoutType = layoutType;
    }

    @Override
    public int getItemViewType() {
        return 14;
    }

    @Override
    public int getLayoutId() {
        return R.layout.grid_item_view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        TextView tvMore = helper.getView(R.id.tvMore);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ViewUtils.setBackground(getContext(), tvMore, 0,
                R.color.secondBackground, R.color.secondBackground, 4, 0);
        String iconUrl = item.component != null ? item.component.icon : "";
        Glide.with(getContext()).load(iconUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivIcon);
        // Slip type 0 means the more link has nowhere to go, so it is removed from the layout; any
        // other value shows it.
        if (item.slipType == 0) {
            helper.setGone(R.id.tvMore, true);
        } else {
            helper.setVisible(R.id.tvMore, true);
        }
        helper.setText(R.id.tvTitle, item.title);
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        // A recycled holder still holds the rows of the item it showed before, so the body is
        // emptied before the new rows are added.
        linearLayout.removeAllViews();
        MenuNewsEntity menuNewsEntity = item.extra;
        if (menuNewsEntity != null && menuNewsEntity.posts != null) {
            // Steps by two because buildRow takes the post at i and, if present, the one after it.
            // With 5 posts, rows start at i = 0, 2 and 4, and the last row holds a single cell.
            for (int i = 0; i < menuNewsEntity.posts.size(); i += 2) {
                LinearLayout rowLayout = buildRow(menuNewsEntity.posts, i);
                linearLayout.addView(rowLayout);
            }
            if (layoutType == 1) {
                LinearLayout llGridItemView = helper.getView(R.id.llGridItemView);
                Resources resources = getContext().getResources();
                int radius = resources.getDimensionPixelSize(R.dimen.qb_px_4);
                llGridItemView.setBackground(ViewUtils.createRectangleGradientDrawable(radius,
                        ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground)));
            }
        }
    }

    /**
     * Builds one horizontal row with a cell for posts[i] and, only when the list reaches that far,
     * a second cell for posts[i + 1]. Callers must pass an i below posts.size().
     */
    public final LinearLayout buildRow(List<NewsItemEntity> posts, int i) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        NewsGridItemView view = new NewsGridItemView(getContext(), layoutType);
        view.bindData(posts, i);
        layout.addView(view);
        if (posts.size() > i + 1) {
            NewsGridItemView view1 = new NewsGridItemView(getContext(), layoutType);
            view1.bindData(posts, i + 1);
            layout.addView(view1);
        }
        return layout;
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, NewsItemEntity data, int position) {
        // Slip types 5, 11 and 12 open an H5 detail page, with the title bar shown only for 5.
        // Type 1 posts a ListConfig and a MenuEntity for the slip URL, then closes the activities
        // above the main one. Every other type does nothing.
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
