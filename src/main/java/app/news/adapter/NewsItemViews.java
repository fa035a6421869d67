/*
 * Static helpers that bind news list item views from a NewsItemEntity and a status string. Each
 * bind method works out a text, icon resource, background or visibility from the content type or
 * status, then writes the result to the views it is given. The type checks isSpecialType and
 * isJumpType only look up string values and change no views. galleryCount supplies the picture
 * count that the image branches show in the duration slot. No state is kept apart from the
 * jumpTypes table.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.HashMap;
import java.util.List;

public class NewsItemViews {
    /**
     * Double-brace initialisation: an anonymous HashMap subclass fills itself in its instance
     * initialiser, and each key maps to itself, so only key membership matters.
     */
    public static HashMap<String, String> jumpTypes = new HashMap<String, String>() {
        {
            put("task", "task");
            put("svideo", "svideo");
            put("mp", "mp");
            put("topic", "topic");
            put("link", "link");
            put("video", "video");
            put("live", "live");
            put("activity", "activity");
        }
    };

    /**
     * Returns the gallery size as text, so 3 entries give "3"; returns null when the entity is
     * null or the gallery is null or empty.
     */
    public static String galleryCount(NewsItemEntity newsListEntity) {
        if (newsListEntity != null) {
            List<PayLoad> gallery = newsListEntity.gallery;
            if (gallery != null && gallery.size() != 0) {
                return String.valueOf(newsListEntity.gallery.size());
            }
        }
        return null;
    }

    /**
     * Matches ten fixed contentType values plus two columns values; a null entity throws
     * NullPointerException, but null fields just fail the match, because each equals call runs on
     * a literal.
     */
    public static boolean isSpecialType(NewsItemEntity newsItemEntity) {
        return "vote".equals(newsItemEntity.contentType)
                || "mp".equals(newsItemEntity.contentType)
                || "mp_activity".equals(newsItemEntity.contentType)
                || "mp_topic".equals(newsItemEntity.contentType)
                || "task".equals(newsItemEntity.contentType)
                || "video_list".equals(newsItemEntity.contentType)
                || "svideo_list".equals(newsItemEntity.contentType)
                || "special_list".equals(newsItemEntity.contentType)
                || "focus_list".equals(newsItemEntity.contentType)
                || "special_sideslip_list".equals(newsItemEntity.contentType)
                || "mp_topic".equals(newsItemEntity.columns)
                || "mp_activity".equals(newsItemEntity.columns);
    }

    /**
     * True only for the eight keys in jumpTypes, so "h5" gives false; a null status also gives
     * false, because HashMap accepts null keys.
     */
    public static boolean isJumpType(String status) {
        return jumpTypes.containsKey(status);
    }

    /**
     * Maps the codes "0", "1" and "2" to a background, icon and label; an empty or null status
     * returns before any view is touched.
     */
    public static void bindActivityStatus(Context context, String status, LinearLayout layout, ImageView statusIcon, TextView statusText) {
        if (TextUtils.isEmpty(status))
            return;
        int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.qb_px_100);
        GradientDrawable gradientDrawable = null;
        // These defaults stay in place for any non-empty status other than the three codes, so
        // such a status shows the not-started icon and text.
        int iconId = R.mipmap.icon_activity_not_started;
        String txt = context.getString(R.string.not_started);
        switch (status) {
            case "0":
                gradientDrawable = ViewUtils.createRectangleGradientDrawable(cornerRadius, ContextCompat.getColor(context, R.color.color_666666));
                txt = context.getString(R.string.not_started);
                break;
            case "1":
                gradientDrawable = ViewUtils.createRectangleGradientDrawable(cornerRadius, ContextCompat.getColor(context, R.color.themeColor));
                iconId = R.mipmap.icon_activity_under_way;
                txt = context.getString(R.string.under_way);
                break;
            case "2":
                gradientDrawable = ViewUtils.createRectangleGradientDrawable(cornerRadius, ContextCompat.getColor(context, R.color.color_666666));
                iconId = R.mipmap.icon_activity_finished;
                txt = context.getString(R.string.is_over);
                break;
            default:
                break;
        }
        // For an unknown status the drawable stays null, so the layout keeps whatever background
        // it had before.
        if (gradientDrawable != null)
            layout.setBackground(gradientDrawable);
        statusIcon.setImageResource(iconId);
        statusText.setText(txt);
    }

    /**
     * Resets padding, text colour and icon background first, then applies per-status settings; an
     * empty status keeps only those reset defaults.
     */
    public static void bindLiveStatus(Context context, String status, RelativeLayout layout, ImageView statusIcon, TextView statusText) {
        int radiusPx2 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_2);
        int radiusPx4 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        int radiusPx7 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_7);
        int radiusPx8 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_8);
        // These resets run before the empty check, so even an empty status replaces values left by
        // an earlier bind on the same views.
        layout.setPadding(radiusPx4, 0, radiusPx4, 0);
        statusText.setTextColor(ContextCompat.getColor(context, com.drabetro.common.R.color.white));
        statusIcon.setBackground(ViewUtils.createRectangleGradientDrawable(radiusPx8, ContextCompat.getColor(context, R.color.themeColor)));
        if (TextUtils.isEmpty(status)) {
            return;
        }
        GradientDrawable gradientDrawable = null;
        String str = null;
        switch (status) {
            case "live":
                str = context.getString(R.string.living);
                statusText.setTextColor(ContextCompat.getColor(context, R.color.color_4d4d4d));
                gradientDrawable = ViewUtils.createRectangleGradientDrawable(radiusPx8, ContextCompat.getColor(context, R.color.white_10));
                statusIcon.setVisibility(View.VISIBLE);
                // Padding on the right side only, radiusPx7, which replaces the symmetric
                // radiusPx4 padding set above.
                layout.setPadding(0, 0, radiusPx7, 0);
                break;
            case "waiting":
            case "unStart":
                str = context.getString(R.string.not_started);
                // The corner radius here is a literal 2 pixels, not a dimension resource like the
                // other branches use.
                gradientDrawable = ViewUtils.createRectangleGradientDrawable(2.0F, ContextCompat.getColor(context, R.color.black_50));
                statusIcon.setVisibility(View.GONE);
                break;
            case "end":
            case "playback":
                str = context.getString(R.string.live_review);
                gradientDrawable = ViewUtils.createRectangleGradientDrawable(radiusPx2, ContextCompat.getColor(context, R.color.color_393940));
                statusIcon.setVisibility(View.GONE);
                break;
            // Any other status leaves str and gradientDrawable null, so the text and the
            // background are both cleared, while the icon keeps its visibility from before.
            default:
                break;

        }
        statusText.setText(str);
        layout.setBackground(gradientDrawable);
    }

    /**
     * Fills three views: a type label (h5, article), a duration or picture count, and a font icon
     * (audio, image). Example: an image item with 5 gallery entries shows "5" with the atlas icon
     * and hides the label. Any type not listed hides all three views.
     */
    public static void bindContentTypeIcon(Context context, TextView gtype, TextView icon, TextView durationText, NewsItemEntity item) {
        int iconId = 0;
        String contentTypeLabel = "";
        String duration = null;
        // A string switch on a null contentType throws NullPointerException, so callers must pass
        // an item whose type is set.
        switch (item.contentType) {
            case "h5":
                contentTypeLabel = context.getString(R.string.link);
                break;
            case "svideo":
            case "video":
                duration = item.durationStr;
                break;
            case "audio":
                duration = item.durationStr;
                iconId = R.string.txt_icon_audio;
                break;
            case "image":
                duration = galleryCount(item);
                iconId = R.string.txt_icon_atlas;
                break;
            case "article":
                contentTypeLabel = context.getString(R.string.article);
                break;
        }
        if (TextUtils.isEmpty(contentTypeLabel)) {
            gtype.setVisibility(View.GONE);
        } else {
            gtype.setText(contentTypeLabel);
            gtype.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(duration))
            durationText.setVisibility(View.GONE);
        else {
            durationText.setText(duration);
            durationText.setVisibility(View.VISIBLE);
        }
        // 0 stands for no icon, because every branch that wants one assigns a string resource id.
        if (iconId != 0) {
            icon.setVisibility(View.VISIBLE);
            FontUtils.setDefaultTextIcon(context, icon, com.drabetro.common.R.color.white, iconId);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    /**
     * Like bindContentTypeIcon, but with no label view; it also covers "link" and gives h5 and
     * link items a link icon.
     */
    public static void bindDurationIcon(Context context, TextView icon, TextView durationText, NewsItemEntity item) {
        String contentType = item.contentType;
        String duration = null;
        int iconId = 0;
        // An empty or null type returns before any view changes, unlike an unknown type, which
        // falls through and hides both views.
        if (TextUtils.isEmpty(contentType))
            return;
        switch (contentType) {
            case "h5":
            case "link":
                // The empty string hides the duration text below, so link items show only the
                // icon.
                duration = "";
                iconId = R.string.txt_icon_link;
                break;
            case "audio":
                duration = item.durationStr;
                iconId = R.string.txt_icon_audio;
                break;
            case "article":
                break;
            case "svideo":
            case "video":
                duration = item.durationStr;
                break;
            case "image":
                duration = galleryCount(item);
                iconId = R.string.txt_icon_atlas;
                break;
        }
        if (TextUtils.isEmpty(duration)) {
            durationText.setVisibility(View.GONE);
        } else {
            durationText.setText(duration);
            durationText.setVisibility(View.VISIBLE);
        }
        if (iconId != 0) {
            icon.setVisibility(View.VISIBLE);
            FontUtils.setDefaultTextIcon(context, icon, com.drabetro.common.R.color.white, iconId);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    /**
     * Sets only the label: h5, audio, image and article get one, and every other type, video
     * included, hides the view; a null contentType throws in the switch.
     */
    public static void bindContentTypeLabel(Context context, TextView gtype, NewsItemEntity item) {
        String contentTypeLabel = "";
        switch (item.contentType) {
            case "h5":
                contentTypeLabel = context.getString(R.string.link);
                break;
            case "audio":
                contentTypeLabel = context.getString(R.string.audio);
                break;
            case "image":
                contentTypeLabel = context.getString(R.string.atlas);
                break;
            case "article":
                contentTypeLabel = context.getString(R.string.article);
                break;
        }
        if (TextUtils.isEmpty(contentTypeLabel)) {
            gtype.setVisibility(View.GONE);
        } else {
            gtype.setText(contentTypeLabel);
            gtype.setVisibility(View.VISIBLE);
        }
    }
}
