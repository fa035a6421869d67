package com.drabetro.client.data.model;

import java.io.Serializable;

/**
 * A short video being published: what the release screen filled in, and the upload state
 * BlogReleaseService keeps while it uploads the video and cover and submits the work. Travels in
 * the service intent and, as an EventBus event, to the progress views.
 */
public class BlogReleaseEntity implements Serializable {
    // 编辑时的原作品
    public BlogWorksEntity blogWorksEntity;
    public String postId;
    public String title;
    public String topicIds;
    public String categoryId;
    public String contents;
    // 本地视频路径，上传后为上传地址
    public String videoUrl;
    // 本地封面路径，上传后为上传地址
    public String thumbnail;
    public String duration;
    public String scale;
    public String orientation;
    public boolean isOrigin;
    public boolean isUpdate;
    public boolean videoUploadSuccess;
    public boolean coverUploadSuccess;
    // 上传进度 0-100
    public int progress;
    public boolean published;
    public boolean failed;
}
