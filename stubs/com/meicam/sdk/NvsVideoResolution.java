// Stand-in for the Meishe video SDK's NvsVideoResolution (not served): a timeline's picture size.
package com.meicam.sdk;

public class NvsVideoResolution {

    public int imageWidth;
    public int imageHeight;
}
