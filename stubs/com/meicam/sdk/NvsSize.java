// Stand-in for the Meishe video SDK's NvsSize (not served): a width and height.
package com.meicam.sdk;

public class NvsSize {

    public int width;
    public int height;

    public NvsSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
