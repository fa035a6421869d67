/*
 * Holds a layout resource id constant that is assigned in a static block.
 */
package app.res;

public final class LayoutIds {

    public static final int loadingLayout;

    static {
        loadingLayout = 2131558526;
    }
}
