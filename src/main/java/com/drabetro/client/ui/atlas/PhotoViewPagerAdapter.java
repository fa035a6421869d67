/*
 * Supplies one PhotoView per PayLoad to a ViewPager, loading each image from its url with Glide.
 * The page key object is the view itself, added to the container in instantiateItem and removed in
 * destroyItem.
 */
package com.drabetro.client.ui.atlas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import com.drabetro.client.data.model.PayLoad;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoViewPagerAdapter extends PagerAdapter {

    public Context context;
    public List<PayLoad> items;

    public PhotoViewPagerAdapter(Context context, List<PayLoad> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        Glide.with(context)
                .load(items.get(position).url)
                .into(photoView);
        // The -1 arguments are MATCH_PARENT, so each photo fills the pager.
        container.addView(photoView, -1, -1);
        return photoView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages rather than
        // reuse them.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
