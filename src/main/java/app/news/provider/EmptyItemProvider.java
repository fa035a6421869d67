/*
 * Supplies a placeholder row for the multi-type list by inflating the empty-item layout under its
 * own view type. It binds nothing, so the layout alone decides what shows.
 */
package app.news.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.pdmi.studio.newmedia.people.video.R;

public class EmptyItemProvider extends BaseItemProvider<NewsItemEntity> {

    @Override
    public int getItemViewType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_empty;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
    }

}
