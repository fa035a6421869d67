package com.drabetro.client.post.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.PosterEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * Parent of the inline poster (ad) views. A subclass builds its views in init, which runs from the
 * constructor, and fills them from a poster in bind.
 */
public abstract class BasePosterView extends FrameLayout {

    public BasePosterView(@NonNull Context context) {
        this(context, null);
    }

    public BasePosterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract void init(Context context);

    public abstract void bind(Poster poster, AdCloseInterface adCloseInterface);

    /**
     * Sends the click statistic to the poster's requestUrl, then opens its url in the link page
     * with the front title.
     */
    public void onPosterClick(Context context, Poster poster) {
        if (poster == null) {
            return;
        }
        CloudBlobRequest.getInstance().tjData(poster.requestUrl, new Params());
        DetailParams detailParams = new DetailParams();
        detailParams.url = poster.url;
        detailParams.title = poster.frontTitle;
        ActivityUtils.openLinkActivity(context, new Intent(), detailParams);
    }

    /**
     * Told when the user closes the poster, so the ad can be kept from showing again for a while.
     */
    public interface AdCloseInterface {
        void onAdClose(PosterEntity entity);
    }
}
