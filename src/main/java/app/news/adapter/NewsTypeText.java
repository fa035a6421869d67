/*
 * Maps a news item's contentType to a label string.
 */
package app.news.adapter;

import android.content.Context;

import com.drabetro.client.data.model.NewsItemEntity;
import com.pdmi.studio.newmedia.people.video.R;

public class NewsTypeText {
    /**
     * Checks topic, h5, audio and image in order and returns an empty string for any other or null
     * type; a null data argument throws.
     */
    public static String getContentTypeLabel(Context context, NewsItemEntity data) {
        String str = "";
        String contentType = data.contentType;
        if ("topic".equals(contentType)) {
            str = context.getString(R.string.special);
        } else if ("h5".equals(contentType)) {
            str = context.getString(R.string.link);
        } else if ("audio".equals(contentType)) {
            str = context.getString(R.string.audio);
        } else if ("image".equals(contentType)) {
            str = context.getString(R.string.atlas);
        }
        return str;
    }
}
