package app.core.base.poster;

import android.content.Context;
import android.text.TextUtils;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.post.view.BasePosterView;
import com.drabetro.client.post.view.ThreePicAdView;

/**
 * Turns a poster (ad) into what each place shows: an inline poster view, a feed item, a popup ad
 * or, on a banner click, an item the detail screen can open.
 */
public final class PosterItemFactory {

    /**
     * The poster view, already bound. closeInterface hears when the user closes it.
     */
    public static BasePosterView createPosterView(Context context, Poster poster, BasePosterView.AdCloseInterface closeInterface) {
        BasePosterView posterView = new ThreePicAdView(context);
        posterView.bind(poster, closeInterface);
        return posterView;
    }

    /**
     * The popup ad of a channel. posterId keys the once-a-day record, and a tap opens the
     * poster's url in the link page.
     */
    public static StartAdEntity createStartAd(Poster poster) {
        if (poster == null) {
            return null;
        }
        StartAdEntity ad = new StartAdEntity();
        ad.postId = poster.posterId;
        ad.appDownUrl = poster.url;
        ad.contentType = "link";
        ad.showUrl = poster.thumb;
        ad.type = poster.showAd;
        ad.advertiser = poster.advertiser;
        return ad;
    }

    /**
     * A feed item carrying the poster; the list shows it with the poster provider.
     */
    public static NewsItemEntity createItem(Context context, Poster poster) {
        if (poster == null) {
            return null;
        }
        NewsItemEntity item = new NewsItemEntity();
        item.poster = poster;
        return item;
    }

    /**
     * A banner slide made from a poster has no content type, so the detail screen cannot open it.
     */
    public static boolean shouldConvert(NewsItemEntity item) {
        return item != null && item.poster != null && TextUtils.isEmpty(item.contentType);
    }

    /**
     * The same slide as a link to the poster's url. The poster stays on it, so the banner still
     * shows it as an ad.
     */
    public static NewsItemEntity convert(NewsItemEntity item) {
        Poster poster = item.poster;
        NewsItemEntity entity = new NewsItemEntity();
        entity.poster = poster;
        entity.postId = poster.posterId;
        entity.title = poster.frontTitle;
        entity.contentLink = poster.url;
        entity.contentType = "link";
        return entity;
    }
}
