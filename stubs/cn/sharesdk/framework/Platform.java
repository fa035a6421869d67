// Stand-in for ShareSDK's Platform (not served): a share / sign-in platform. The WeChat client is
// not installed here, so a share or sign-in through it fails at once with
// WechatClientNotExistException, and no account is ever authorised.
package cn.sharesdk.framework;

public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    /**
     * Action codes handed to the listener.
     */
    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * False: the platform's client app is not installed.
     */
    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return false;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Single sign-on goes through the client app, which is not here either way.
     */
    public void SSOSetting(boolean disabled) {
    }

    public void showUser(String account) {
        failNoClient(ACTION_USER_INFO);
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void share(ShareParams params) {
        failNoClient(ACTION_SHARE);
    }

    private void failNoClient(int action) {
        if (listener != null) {
            listener.onError(this, action, new WechatClientNotExistException());
        }
    }

    /**
     * What to share; nothing is shared here, so nothing is kept.
     */
    public static class ShareParams {

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImagePath(String imagePath) {
        }

        public void setUrl(String url) {
        }

        public void setShareType(int shareType) {
        }
    }

    /**
     * Callers tell this failure by its simple name.
     */
    private static class WechatClientNotExistException extends Exception {
    }
}
