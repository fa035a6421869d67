/*
 * Binds a special-topic card with an icon, title, optional "more" button and one
 * TwoLineSpecialItemView per post in the item's extra, and handles the more tap according to
 * slipType. The style field only changes the card background: style 1 draws rounded corners.
 */
package app.news.provider;

import android.content.Intent;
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
import com.drabetro.client.view.TwoLineSpecialItemView;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

import app.manager.ActivityManager2;
import org.greenrobot.eventbus.EventBus;

public class TwoLineSpecialProvider extends BaseItemProvider<NewsItemEntity> {

    public int style;

    public TwoLineSpecialProvider(int style) {
        // Chains to the no-argument constructor so the tvMore click registration happens on this
        // path too.
        this();
        this.style = style;
    }

    public TwoLineSpecialProvider() {
        addChildClickViewIds(R.id.tvMore);
    }

    @Override
    public int getLayoutId() {
        return R.layout.two_line_special_view;
    }

    @Override
    public int getItemViewType() {
        // Type key the multi-type adapter matches to send these cards here.
        return 15;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        TextView tvMore = helper.getView(R.id.tvMore);
        ImageView ivIcon = helper.getView(R.id.ivIcon);

        ViewUtils.setBackground(getContext(), tvMore, 0, R.color.secondBackground, R.color.secondBackground, 4, 0);
        // A null component gives Glide an empty URL; DiskCacheStrategy.RESOURCE stores the decoded
        // image on disk rather than the original data.
        String url = item.component != null ? item.component.icon : "";
        Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivIcon);
        // slipType 0 hides the more button; any other value shows it.
        if (item.slipType == 0) {
            helper.setGone(R.id.tvMore, true);
        } else {
            helper.setVisible(R.id.tvMore, true);
        }

        helper.setText(R.id.tvTitle, item.title);

        LinearLayout llContent = helper.getView(R.id.llContent);
        // Rows are recycled, so old post views are removed before the early returns below; a card
        // with no extra or no posts ends up with empty content.
        llContent.removeAllViews();

        MenuNewsEntity extra = item.extra;
        if (extra == null) {
            return;
        }
        List<NewsItemEntity> list = extra.posts;
        if (list == null) {
            return;
        }

        // A new item view is created for each post on every bind; none are reused.
        for (int i = 0; i < list.size(); i++) {
            TwoLineSpecialItemView view = new TwoLineSpecialItemView(getContext());
            view.bindData(list.get(i));
            llContent.addView(view);
        }

        // The rounded background is applied only when style is 1 and the post list exists, because
        // the early returns skip this step.
        if (style == 1) {
            LinearLayout llTwoLineSpecial = helper.getView(R.id.llTwoLineSpecial);
            int radius = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4);
            llTwoLineSpecial.setBackground(ViewUtils.createRectangleGradientDrawable(radius, ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground)));
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, NewsItemEntity item, int position) {
        DetailParams params = new DetailParams(null, item.slipUrl);
        // slipType 5, 11 and 12 open slipUrl as an h5 detail, and only 5 keeps the title bar.
        // slipType 1 passes ListConfig(0) and a MenuEntity built from slipUrl to EventBus, then goes
        // back to the main screen. Any other value does nothing.
        if (5 == item.slipType || 11 == item.slipType || 12 == item.slipType) {
            params.contentType = "h5";
            if (5 == item.slipType) {
                params.hideTitle = false;
            } else {
                params.hideTitle = true;
            }
            Intent intent = new Intent();
            ActivityUtils.startDetailActivity(getContext(), intent, params);
        } else if (1 == item.slipType) {
            EventBus.getDefault().post(new ListConfig(0));
            EventBus.getDefault().post(new MenuEntity(item.slipUrl, null));
            ActivityManager2.getInstance().finishActivitiesAboveMain();
        }
    }
}
