/*
 * Decides which row layout each news feed item uses. The constructor registers the item providers,
 * and getItemType maps each NewsItemEntity to an integer type code that the provider-based base
 * adapter uses to dispatch the row. The decision rests on whether the item has a poster, then on
 * its contentType string, and for a few types on a nested field. Any contentType not matched falls
 * through to -1.
 */
package com.drabetro.client.ui.news;

import androidx.annotation.NonNull;

import app.callback.captcha.TypedCallback;
import app.news.provider.AttentionItemProvider;
import app.news.provider.EmptyItemProvider;
import app.news.provider.GridItemProvider;
import app.news.provider.HorizontalActivitySlideProvider;
import app.news.provider.HorizontalBigPicSlideProvider;
import app.news.provider.HorizontalSlideProvider;
import app.news.provider.NewsVideoProvider;
import app.news.provider.PosterProvider;
import app.news.provider.ShortVideoProvider;
import app.news.provider.SpecialBannerProvider;
import app.news.provider.TaskItemProvider;
import app.news.provider.TaskWorksProvider;
import app.news.provider.TopicComponentProvider;
import app.news.provider.TwoLineSpecialProvider;
import app.news.provider.VotePkProvider;
import app.news.provider.VoteProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.drabetro.client.data.model.NewsItemEntity;

import java.util.List;

public class NewsMultiAdapter extends BaseProviderMultiAdapter<NewsItemEntity> {
    public NewsMultiAdapter(TypedCallback typedCallback, String adViewTag) {
        this(typedCallback, adViewTag, 0);
    }

    /**
     * The int i is passed to every provider whose constructor takes it, and the two-argument
     * constructor passes 0. The adViewTag goes only to PosterProvider, and the callback goes only
     * to NewsVideoProvider.
     */
    public NewsMultiAdapter(TypedCallback typedCallback, String adViewTag, int i) {
        addItemProvider(new NewsVideoProvider(typedCallback));
        addItemProvider(new HorizontalSlideProvider(i));
        addItemProvider(new ShortVideoProvider(i));
        addItemProvider(new TaskWorksProvider());
        addItemProvider(new AttentionItemProvider());
        addItemProvider(new TwoLineSpecialProvider(i));
        addItemProvider(new GridItemProvider(i));
        addItemProvider(new SpecialBannerProvider(i));
        addItemProvider(new VotePkProvider());
        addItemProvider(new VoteProvider());
        addItemProvider(new EmptyItemProvider());
        addItemProvider(new PosterProvider(adViewTag));
        addItemProvider(new HorizontalBigPicSlideProvider(i));
        addItemProvider(new HorizontalActivitySlideProvider(i));
        addItemProvider(new TopicComponentProvider(i));
        addItemProvider(new TaskItemProvider());
    }

    /**
     * Checks run in a fixed order, and the first match wins. A null contentType matches no string
     * check, so an item with no poster and no contentType returns -1.
     */
    @Override
    public int getItemType(@NonNull List<? extends NewsItemEntity> list, int position) {
        NewsItemEntity newsItemEntity = list.get(position);
        // The poster check comes before every contentType test, so an item with a poster gets 7
        // whatever its contentType is.
        if (newsItemEntity.poster != null) {
            return 7;
        }
        if ("mp".equals(newsItemEntity.contentType)) {
            return 3;
        }
        if ("task".equals(newsItemEntity.contentType)) {
            return 4;
        }
        if ("vote".equals(newsItemEntity.contentType)) {
            // A vote item returns 6 only when its payload exists and payload.type is 2. A missing
            // payload or any other payload type returns 5.
            return (newsItemEntity.payload == null || newsItemEntity.payload.type != 2) ? 5 : 6;
        } else if ("mp_activity".equals(newsItemEntity.contentType)) {
            return 19;
        } else {
            if ("mp_activity_list".equals(newsItemEntity.contentType)) {
                return 17;
            }
            if ("mp_topic_list".equals(newsItemEntity.contentType)) {
                return 18;
            }
            if ("video_list".equals(newsItemEntity.contentType)) {
                return 11;
            }
            if ("svideo_list".equals(newsItemEntity.contentType)) {
                return 12;
            }
            if ("special_list".equals(newsItemEntity.contentType)) {
                return 15;
            }
            if ("focus_list".equals(newsItemEntity.contentType)) {
                // A focus_list item returns 16 only when its component exists and component.type
                // is "big_img". A null component or any other component type returns 14.
                if (newsItemEntity.component == null || !"big_img".equals(newsItemEntity.component.type)) {
                    return 14;
                }
                return 16;
            } else if ("special_sideslip_list".equals(newsItemEntity.contentType)) {
                return 13;
            } else {
                // Nine plain content types share type 0: video, topic, audio, image, article, h5,
                // live, link and svideo. Anything else, including an empty string, returns -1.
                return (!"video".equals(newsItemEntity.contentType) && !"topic".equals(newsItemEntity.contentType) && !"audio".equals(newsItemEntity.contentType) && !"image".equals(newsItemEntity.contentType) && !"article".equals(newsItemEntity.contentType) && !"h5".equals(newsItemEntity.contentType) && !"live".equals(newsItemEntity.contentType) && !"link".equals(newsItemEntity.contentType) && !"svideo".equals(newsItemEntity.contentType)) ? -1 : 0;
            }
        }
    }
}
