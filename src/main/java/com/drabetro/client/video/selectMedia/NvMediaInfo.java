/*
 * Describes one picture or video found on the device, together with the edit state it carries:
 * trim points, rotation, speed, selection flag, compressed and cut copies, thumbnail and frame
 * rate. Most members are public fields that also have getter and setter pairs, so callers can
 * change them either way. Two accessors do more than that: getPictureType fills in a default type,
 * and setVideoFps derives the float fps from a rational rate.
 */
package com.drabetro.client.video.selectMedia;

import android.text.TextUtils;

import com.meicam.sdk.NvsRational;

import java.io.Serializable;

public class NvMediaInfo implements Serializable {

    /**
     * The full constructor does not set this field, so it stays null until setTitle is called.
     */
    public String title;
    public String path;
    public long duration;
    public int mimeType;
    public String pictureType;
    public int width;
    public int height;
    public long size;
    public long date;
    public long trimIn;
    public long trimOut;

    /**
     * The no-arg constructor leaves these at Java defaults, so speed is 0.0 and speedType is 0
     * there. The full constructor sets speed to 1.0 and speedType to 503.
     */
    public int rotation;
    public double speed;
    public int speedType;
    public long sqScrollPoint;

    /**
     * Every field keeps its Java default here, and callers fill them in through the setters.
     */
    public NvMediaInfo() {
    }

    public NvMediaInfo(String path, long duration,
                       int mimeType, String pictureType, int width, int height, long size, long date) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
        this.width = width;
        this.height = height;
        this.size = size;
        this.date = date;
        this.trimIn = 0;
        this.trimOut = 0;
        this.rotation = 0;
        this.speed = 1.0;
        this.sqScrollPoint = 0;
        this.speedType = 503;
    }

    public boolean checked = false; //记录是否选中
    public boolean pano = false;
    public boolean trimed = false;
    public boolean compressed;
    public boolean cut;
    public String compressPath;
    public String cutPath;
    public String thumbPath;
    /**
     * fps stays in step with videoFps only through setVideoFps; calling setFps directly can make
     * the two disagree.
     */
    public NvsRational videoFps;
    public float fps;
    public int num;
    public int position;

    public boolean isPano() {
        return pano;
    }

    public void setPano(boolean pano) {
        this.pano = pano;
    }

    public boolean isTrimed() {
        return trimed;
    }

    public void setTrimed(boolean trimed) {
        this.trimed = trimed;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * A null or empty type is replaced with "image/jpeg" in the field itself, so this getter
     * changes the object and later reads of pictureType see the default.
     */
    public String getPictureType() {
        if (TextUtils.isEmpty(pictureType)) {
            pictureType = "image/jpeg";
        }
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public float getFps() {
        return fps;
    }

    public void setFps(float fps) {
        this.fps = fps;
    }

    public NvsRational getVideoFps() {
        return videoFps;
    }

    /**
     * videoFps must not be null, because its den is read right away. Multiplying by 1.0f forces
     * float division, so 30000/1001 gives 29.97 rather than the integer 29. A zero denominator
     * sets fps to 0 instead of infinity or NaN.
     */
    public void setVideoFps(NvsRational videoFps) {
        this.videoFps = videoFps;
        if (videoFps.den == 0) {
            setFps(0.0f);
        } else {
            setFps(videoFps.num * 1.0f / videoFps.den);
        }
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
