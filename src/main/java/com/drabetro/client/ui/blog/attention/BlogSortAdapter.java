/*
 * Draws each category entry, styled by its isSelected flag, which the fragment sets before
 * refreshing the adapter.
 */
package com.drabetro.client.ui.blog.attention;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogSortEntity;
import com.pdmi.studio.newmedia.people.video.R;

public class BlogSortAdapter extends BaseQuickAdapter<BlogSortEntity, BaseViewHolder> {
    public BlogSortAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BlogSortEntity entity) {
        // Selected entries get a visible guide line, primaryBackground and themeColor text; others
        // get a hidden line, secondBackground and secondText.
        if(entity.isSelected) {
            holder.setVisible(R.id.selectGuideLine, true);
            holder.setBackgroundColor(R.id.llBlogCategory, getContext().getResources().getColor(R.color.primaryBackground));
            holder.setTextColor(R.id.tvBlogCategoryName, getContext().getResources().getColor(R.color.themeColor));
        }
        else {
            holder.setVisible(R.id.selectGuideLine,false);
            holder.setBackgroundColor(R.id.llBlogCategory, getContext().getResources().getColor(R.color.secondBackground));
            holder.setTextColor(R.id.tvBlogCategoryName, getContext().getResources().getColor(R.color.secondText));
        }
        // The guide line is always tinted themeColor; only its visibility changes with selection.
        holder.setBackgroundColor(R.id.selectGuideLine, getContext().getResources().getColor(R.color.themeColor));
        holder.setText(R.id.tvBlogCategoryName,entity.alias);

    }
}
