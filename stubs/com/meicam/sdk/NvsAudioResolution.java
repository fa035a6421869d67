// Stand-in for the Meishe video SDK's NvsAudioResolution (not served): a timeline's sound format.
package com.meicam.sdk;

public class NvsAudioResolution {

    public int sampleRate;
    public int channelCount;
}
