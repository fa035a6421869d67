// Stand-in for ShareSDK's PlatformDb (not served): the account authorised on a platform. No
// account is ever authorised here, so every field is null.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserName() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
