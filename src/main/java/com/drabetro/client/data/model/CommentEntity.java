/*
 * Maps one comment from JSON, with an optional nested user and style, and makes a reply stub from
 * an existing comment. The static parser copies the flat keys. It then builds User and Style only
 * when those objects are present, so either can remain null. copyForReply reads the parsed fields
 * back into a fresh entity, for posting a reply to this comment.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class CommentEntity implements Serializable {
    public String gid;//comment id
    public String ownerUserId;
    public String targetUserId;

    public String avatar;// user avatar
    public String alias; // user name
    /**
     * Read from the "mp" key.
     */
    public boolean isMp;//mp
    public String parentId; // parent comment id
    public int commentType; // 评论类型
    public String mediaId; // News id
    public int replyCount; // reply count
    public String content; // comment
    public int state;
    public int starCount; // 赞数量
    public boolean star; // if star

    public boolean isHot;
    public String replyAlias;
    public long createdAt;
    public String createdAtStr;
    public String contentType;


    public Style style;//style

    public User user;//user


    /**
     * The entity is created before any read, so the result is never null. A null argument gives an
     * empty comment with the stack trace printed.
     */
    public static CommentEntity createCommentDetailEntityFromJson(JSONObject jsonObject) {
        CommentEntity commentEntity = null;
        try {
            commentEntity = new CommentEntity();
            commentEntity.gid = jsonObject.getString("gid");
            commentEntity.ownerUserId = jsonObject.getString("owner_user_id");
            commentEntity.targetUserId = jsonObject.getString("target_user_id");

            commentEntity.avatar = jsonObject.getString("avatar");
            commentEntity.alias = jsonObject.getString("alias");
            commentEntity.parentId = jsonObject.getString("parent_id");
            commentEntity.commentType = jsonObject.getIntValue("comment_type");
            commentEntity.mediaId = jsonObject.getString("media_id");
            commentEntity.replyCount = jsonObject.getIntValue("reply_count");
            commentEntity.content = jsonObject.getString("content");
            commentEntity.state = jsonObject.getIntValue("state");
            commentEntity.starCount = jsonObject.getIntValue("star_count");
            commentEntity.star = jsonObject.getBooleanValue("star");
            commentEntity.isHot = jsonObject.getBooleanValue("is_hot");
            commentEntity.replyAlias = jsonObject.getString("reply_alias");
            commentEntity.createdAt = jsonObject.getLongValue("created_at");
            commentEntity.createdAtStr = jsonObject.getString("created_at_str");

            commentEntity.contentType = jsonObject.getString("content_type");
            commentEntity.isMp = jsonObject.getBooleanValue("mp");

            JSONObject userJson = jsonObject.getJSONObject("user");

            // user and style are built only for present objects; without them the fields stay
            // null.
            if (userJson != null) {
                commentEntity.user = User.createUserFromJson(userJson);
            }

            JSONObject styleJson = jsonObject.getJSONObject("style");


            if (styleJson != null) {
                commentEntity.style = Style.createStyleFromJson(styleJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commentEntity;
    }

    /**
     * The entity ReplyCommentActivity gets for a reply to this comment. It is a copy, so this
     * comment keeps its own type: type 0 is sent as 1 and any other value as 2, matching the post
     * types 0 comment, 1 reply, 2 reply to a reply.
     */
    public CommentEntity copyForReply() {
        CommentEntity reply = new CommentEntity();
        reply.gid = gid;
        reply.isMp = isMp;
        reply.mediaId = mediaId;
        reply.alias = alias;
        // The reply holds the same User object as this comment, so changes made through either one
        // show in both.
        reply.user = user;
        reply.commentType = commentType == 0 ? 1 : 2;
        return reply;
    }

    public static class User implements Serializable {
        public String mpUserId;//userid
        public String mpName;//name
        public int mpType;//mptype
        public String mpRemark;//remark
        public String mpLogo;//logo
        public String mpIntroduce;//introduce

        /**
         * A null argument throws on the first getter and is caught, so the caller gets an empty
         * User, never null.
         */
        public static User createUserFromJson(JSONObject jsonObject) {
            User user = null;
            try {
                user = new User();
                user.mpUserId = jsonObject.getString("mp_user_id");
                user.mpLogo = jsonObject.getString("mp_logo");
                user.mpName = jsonObject.getString("mp_name");
                user.mpType = jsonObject.getIntValue("mp_type");
                user.mpRemark = jsonObject.getString("mp_remark");
                user.mpIntroduce = jsonObject.getString("mp_introduce");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return user;
        }
    }
}
