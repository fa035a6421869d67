/*
 * Carries the options for one share action and builds them through the nested Builder. Callers
 * chain setters on a Builder, then build() passes that Builder to the ShareParams constructor,
 * which reads every field back through Builder's static getters. Both classes implement
 * Serializable, so a built instance can go through Java serialization, for example as an Intent
 * extra; every field is a String, boolean or int. The built object keeps its own copies of the
 * sixteen values, so changing the Builder afterwards does not alter an instance already built,
 * though the ShareParams fields stay public and mutable.
 */
package com.drabetro.client.ui.share;

import java.io.Serializable;

public class ShareParams implements Serializable {

    /**
     * Copies each Builder field at construction time, so a null builder makes the first getter
     * throw NullPointerException. Strings are shared by reference, which is harmless because
     * String is immutable.
     */
    public ShareParams(Builder builder) {
        this.shareUrl = Builder.getShareUrl(builder);
        this.title = Builder.getTitle(builder);
        this.desc = Builder.getDesc(builder);
        this.thumb = Builder.getThumb(builder);
        this.inviteQrcode = Builder.getInviteQrcode(builder);
        this.isMp = Builder.getIsMp(builder);
        this.id = Builder.getId(builder);
        this.commentId = Builder.getCommentId(builder);
        this.type = Builder.getType(builder);
        this.hasReportBtn = Builder.getHasReportBtn(builder);
        this.posterUrl = Builder.getPosterUrl(builder);
        this.contentType = Builder.getContentType(builder);
        this.hidePosterBtn = Builder.getHidePosterBtn(builder);
        this.data = Builder.getData(builder);
        this.menuId = Builder.getMenuId(builder);
        this.mpState = Builder.getMpState(builder);
    }

    /**
     * Public and non-final: any holder can change these after build(), and those changes never
     * flow back to the Builder.
     */
    public String shareUrl;
    public String title;
    public String desc;
    public String thumb;
    public String inviteQrcode;
    public boolean isMp;
    public String id;
    public String commentId;
    /**
     * Ends up as 2 when type(int) was never called on the Builder, because the Builder field
     * starts at 2; every other field defaults to null, false or 0.
     */
    public int type;
    public boolean hasReportBtn;
    public String posterUrl;
    public String contentType;
    public boolean hidePosterBtn;
    public String data;
    public String menuId;
    public int mpState;

    /**
     * Holds values until build(). One Builder can produce several ShareParams, and each is a
     * snapshot of the fields at the moment of that call.
     */
    public static class Builder implements Serializable {

        public String shareUrl;
        public String title;
        public String desc;
        public String thumb;
        public String inviteQrcode;
        public boolean isMp;
        public String id;
        public String commentId;
        /**
         * The only non-zero starting value; for example new Builder().title("t").build().type
         * yields 2.
         */
        public int type = 2;
        public boolean hasReportBtn;
        public String posterUrl;
        public String contentType;
        public boolean hidePosterBtn;
        public String data;
        public String menuId;
        public int mpState;

        /**
         * Each setter stores its argument unchecked, null included, and returns this for chaining;
         * calling the same setter twice keeps the last value.
         */
        public Builder shareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder thumb(String thumb) {
            this.thumb = thumb;
            return this;
        }

        public Builder inviteQrcode(String inviteQrcode) {
            this.inviteQrcode = inviteQrcode;
            return this;
        }

        public Builder isMp(boolean isMp) {
            this.isMp = isMp;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder commentId(String commentId) {
            this.commentId = commentId;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder hasReportBtn(boolean hasReportBtn) {
            this.hasReportBtn = hasReportBtn;
            return this;
        }

        public Builder posterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
            return this;
        }

        public Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder hidePosterBtn(boolean hidePosterBtn) {
            this.hidePosterBtn = hidePosterBtn;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public Builder menuId(String menuId) {
            this.menuId = menuId;
            return this;
        }

        public Builder mpState(int mpState) {
            this.mpState = mpState;
            return this;
        }

        /**
         * Returns a new instance on every call, so earlier results are not affected by later
         * setter calls.
         */
        public ShareParams build() {
            return new ShareParams(this);
        }

        /**
         * These static getters take the Builder as an argument instead of reading from this; the
         * ShareParams constructor calls one per field.
         */
        public static String getShareUrl(Builder builder) {
            return builder.shareUrl;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getDesc(Builder builder) {
            return builder.desc;
        }

        public static String getThumb(Builder builder) {
            return builder.thumb;
        }

        public static String getInviteQrcode(Builder builder) {
            return builder.inviteQrcode;
        }

        public static boolean getIsMp(Builder builder) {
            return builder.isMp;
        }

        public static String getId(Builder builder) {
            return builder.id;
        }

        public static String getCommentId(Builder builder) {
            return builder.commentId;
        }

        public static int getType(Builder builder) {
            return builder.type;
        }

        public static boolean getHasReportBtn(Builder builder) {
            return builder.hasReportBtn;
        }

        public static String getPosterUrl(Builder builder) {
            return builder.posterUrl;
        }

        public static String getContentType(Builder builder) {
            return builder.contentType;
        }

        public static boolean getHidePosterBtn(Builder builder) {
            return builder.hidePosterBtn;
        }

        public static String getData(Builder builder) {
            return builder.data;
        }

        public static String getMenuId(Builder builder) {
            return builder.menuId;
        }

        public static int getMpState(Builder builder) {
            return builder.mpState;
        }
    }
}
