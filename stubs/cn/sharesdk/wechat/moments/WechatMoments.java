// Stand-in for ShareSDK's WechatMoments platform (not served): the name of the WeChat Moments
// platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
