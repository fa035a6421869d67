/*
 * Binds a task works item as a row with a square thumbnail, a title and a works-count line.
 */
package app.news.provider;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.pdmi.studio.newmedia.people.video.R;

public class TaskWorksProvider extends BaseItemProvider<NewsItemEntity> {
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_provider_left_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        ImageView imageView = helper.getView(R.id.ivThumb);

        Glide.with(getContext())
                .load(item.thumb)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                .into(imageView);


        helper.setText(R.id.tvTitle, item.title);

        // Reads the count field, not contentCount as TaskItemProvider does.
        int contentCount = item.count;
        // The number comes before the label, for example 12 followed by the works_label text.
        helper.setText(R.id.tvWorksNum, contentCount + getContext().getString(R.string.works_label));

    }
}
