package com.drabetro.client.video.data;

import java.io.Serializable;

/**
 * 一首音乐：列表显示的信息、文件位置、试听状态和选取的片段. Times are in microseconds. It goes back
 * to the caller of the music picker as the "select_music" extra, hence Serializable.
 */
public class MusicInfo implements Serializable {

    /**
     * 0 = not downloaded, 2 = downloading, 4 = downloaded (a local file).
     */
    public int downloadStatus;
    /**
     * Percent, while downloadStatus is 2.
     */
    public int downloadProgress;

    private String title;
    private String artist;
    private String imagePath;
    private String fileName;
    private String filePath;
    private boolean isHttpMusic;
    private long duration;
    private long trimIn;
    private long trimOut;
    private boolean play;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    /**
     * The cover, or null.
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     * The file's name, which identifies the music in the asset manager's callbacks.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIsHttpMusic(boolean isHttpMusic) {
        this.isHttpMusic = isHttpMusic;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
