package app.media.editor.video.data;

import com.drabetro.client.video.data.MusicInfo;
import com.meicam.sdk.NvsVideoResolution;

import java.util.ArrayList;

/**
 * 一次视频编辑的数据：选取的素材、画面尺寸、方向、原声音量和配乐. The picker and the capture screen fill it,
 * the edit screen sets the music, and the edit screen and TimelineUtil.createTimeline read it.
 */
public class VideoEditSession {

    private static VideoEditSession instance;

    public ArrayList<EditClip> clips = new ArrayList<>();
    public NvsVideoResolution resolution;
    /**
     * 1 = landscape 16:9, 4 = portrait 9:16 (Util.getVideoEditResolution).
     */
    public int orientation;
    /**
     * Gain of the clips' own sound: 0 is silent, 1 as recorded, up to 2.
     */
    public float videoVolume = 1;
    /**
     * The music chosen in SelectMusicActivity, played from its trimIn to its trimOut; null for none.
     */
    public MusicInfo music;
    /**
     * Gain of the music, as videoVolume.
     */
    public float musicVolume = 1;

    public static synchronized VideoEditSession getInstance() {
        if (instance == null) {
            instance = new VideoEditSession();
        }
        return instance;
    }

    public ArrayList<EditClip> getClips() {
        return clips;
    }

    public void setClips(ArrayList<EditClip> clips) {
        this.clips = clips != null ? clips : new ArrayList<>();
    }

    public NvsVideoResolution getResolution() {
        return resolution;
    }

    public void setResolution(NvsVideoResolution resolution) {
        this.resolution = resolution;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Forgets the last edit.
     */
    public void release() {
        clips = new ArrayList<>();
        resolution = null;
        orientation = 0;
        videoVolume = 1;
        music = null;
        musicVolume = 1;
    }
}
