// Stand-in for ShareSDK's ShareSDK (not served): hands out the share platforms by name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return name == null ? null : new Platform(name);
    }

    public static void logDemoEvent(int event, Platform platform) {
    }
}
