/*
 * Describes one entry of a share panel. The constructor takes one of the type constants and picks
 * the matching icon from R.mipmap and label from R.string, so a caller needs only the type to
 * render an item. The drawableId and textId it sets are resource ids from the app's generated R
 * class.
 */
package com.drabetro.client.data.model;

import com.pdmi.studio.newmedia.people.video.R;

public class ShareModuleEntity {
    /**
     * Type codes 1 to 11 are passed to the constructor, and each one has its own case in the
     * switch below.
     */
    public static final int WECHAT = 1;
    public static final int WECHAT_MOMENTS = 2;
    public static final int SINA_WEIBO = 3;
    public static final int QQ = 4;
    public static final int Q_ZONE = 5;
    public static final int LINK = 6;
    public static final int REPORT = 7;
    public static final int QRCODE = 8;
    public static final int POSTER = 9;
    public static final int POSTER_SAVE = 10;
    public static final int ORGANIZATION_NO = 11;

    /**
     * One of the constants above, kept as given even when it matches no case.
     */
    public int type;
    public int drawableId;
    public int textId;

    public ShareModuleEntity(int type) {
        this.type = type;
        // There is no default branch, so an unknown type such as 0 leaves drawableId and textId at
        // 0, which Android does not treat as a valid resource id.
        switch (type) {
            case WECHAT:
                this.drawableId = R.mipmap.icon_weixin;
                this.textId = R.string.wechat;
                break;
            case WECHAT_MOMENTS:
                this.drawableId = R.mipmap.icon_wechat_moments;
                this.textId = R.string.wechat_moments;
                break;
            case SINA_WEIBO:
                this.drawableId = R.mipmap.icon_weibo;
                this.textId = R.string.sina_weibo;
                break;
            case QQ:
                this.drawableId = R.mipmap.icon_qq;
                this.textId = R.string.qq;
                break;
            case Q_ZONE:
                this.drawableId = R.mipmap.icon_qq_zone;
                this.textId = R.string.qq_zone;
                break;
            case LINK:
                this.drawableId = R.mipmap.icon_copy_link;
                this.textId = R.string.copy_link;
                break;
            case REPORT:
                this.drawableId = R.mipmap.icon_report;
                this.textId = R.string.report;
                break;
            case QRCODE:
                this.drawableId = R.mipmap.icon_qrcode;
                this.textId = R.string.save_qrcode;
                break;
            case POSTER:
                this.drawableId = R.mipmap.icon_poster;
                this.textId = R.string.generate_poster;
                break;
            case POSTER_SAVE:
                this.drawableId = R.mipmap.icon_poster_download;
                this.textId = R.string.save_poster;
                break;
            case ORGANIZATION_NO:
                this.drawableId = R.mipmap.icon_organization_no;
                this.textId = R.string.application_for_institution_number;
                break;
        }
    }
}
