/*
 * Shows an advertising poster as one row of a multi-type news list. Each bind builds a new poster
 * view from the item's poster data and puts it in a frame container. A click on the poster's ad
 * records that poster's id under the ad position given to the constructor.
 */
package app.news.provider;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.core.base.poster.PosterItemFactory;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.PosterEntity;
import com.drabetro.client.post.view.BasePosterView;
import com.drabetro.client.utils.AdHelper;
import com.pdmi.studio.newmedia.people.video.R;

public class PosterProvider extends BaseItemProvider<NewsItemEntity> {
    public String adPosition;

    public PosterProvider(String adPosition) {
        this.adPosition = adPosition;
    }

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_poster;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        Poster poster = item.poster;

        BasePosterView posterView = PosterItemFactory.createPosterView(getContext(), poster, (entity -> onPosterAdClick(poster, entity)));
        FrameLayout frameView = helper.getView(R.id.flPoster);
        // The frame is emptied first so that a recycled holder does not keep the previous bind's
        // poster view next to the new one.
        frameView.removeAllViews();
        frameView.addView(posterView);
    }

    private void onPosterAdClick(Poster poster, PosterEntity itemEntity) {
        AdHelper.saveAd(getContext(), adPosition, poster.posterId);
    }
}
