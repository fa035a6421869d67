// Stand-in for ShareSDK's Wechat platform (not served): the name of the WeChat (chats) platform.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
