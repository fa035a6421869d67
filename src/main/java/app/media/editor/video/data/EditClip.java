package app.media.editor.video.data;

/**
 * 待编辑的一段素材 (a whole video file).
 */
public class EditClip {

    public String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
