package app.res.attrs;

import com.pdmi.studio.newmedia.people.video.R;

/**
 * The attribute sets of the app's custom views (res/values/attrs.xml). The views read the values
 * by index, which follows the order of the attributes within each array.
 */
public final class StyleableAttributes {
    public static final int[] ROUND_IMAGE_VIEW = R.styleable.RoundImageView;
    public static final int[] attrsIOSSwitchView = R.styleable.IOSSwitchView;
    public static final int[] TitleView = R.styleable.TitleView;
    public static final int[] MULTIPLE_TEXT_VIEW_ATTRS = R.styleable.MultipleTextView;

    private StyleableAttributes() {
    }
}
