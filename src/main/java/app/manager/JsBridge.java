/*
 * Bridges a WebView page and the native app in both directions. The page calls resize, jsFunction
 * or originFunction with a JSON string whose "funcType" picks an action and whose "parm" object
 * carries its arguments; jsFunction routes most of these to the open, share, height and login
 * helpers below, and hands anything it does not recognise to the callback. In the other direction,
 * pushUserInfo, pushViewerInfo, setLdMode and setFontSize build a JavaScript call and run it in
 * webView. JavascriptInterface methods run on a WebView background thread, so work that touches
 * views is posted to webView. One-click login runs fetchDeviceToken, then loginWithToken, then
 * handleLoginResponse, which saves the user and later pushes user info to the page.
 */
package app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.api.captcha.AccountApi;
import app.config.WebUrls;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.StatusBarHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.pdmi.studio.newmedia.people.video.R;

public class JsBridge {


    /**
     * Used to start activities and to read stored account data; jsClosePage can only close the
     * page when this is an Activity.
     */
    public Context context;
    /**
     * Target of every evaluateJavascript call and of the height changes made by adjustHeight.
     */
    public WebView webView;
    /**
     * Receives raw message strings from resize and from unmatched funcTypes in jsFunction; while
     * null, those messages are dropped.
     */
    public BridgeCallback callback;
    /**
     * Set to true whenever the page asks for user info through either entry point.
     */
    public boolean userInfoRequested;

    public JsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Passes the JSON through to the callback without parsing it.
     */
    @JavascriptInterface
    public void resize(String json) {
        if (callback != null) {
            callback.onMessage(json);
        }
    }

    /**
     * If parsing fails, func stays null and matches no named branch, so the message reaches the
     * callback through the final else. For example, {"funcType":"jsPushVideo","parm":{"id":"42"}}
     * calls openDetailPage(msg, "video"). Each helper parses the full msg again to read its own
     * parm fields.
     */
    @JavascriptInterface
    public void jsFunction(String msg) {
        String func = null;
        try {
            JSONObject object = JSONObject.parseObject(msg);
            func = object.getString("funcType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("jsGetUserInfo".equals(func)) {   // 获取登录信息
            // The flag is set before posting, so it is already true when the posted push runs.
            userInfoRequested = true;
            // Posted so that the WebView is used on the UI thread, not on the JavaScript binder
            // thread.
            webView.post(this::resendUserInfo);
        } else if ("jsClosePage".equals(func)) { // js 关闭页面
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else if ("jsPushUserAgreement".equals(func)) {  // js 跳转用户协议
            Intent intent=new Intent(context, PrivacyActivity.class);
            intent.putExtra("linkUrl", WebUrls.getUserAgreementUrl(context));
            intent.putExtra("title", context.getString(R.string.agreement_label));
            AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        } else if ("jsPushPrivacyNotice".equals(func)) {  // js 跳转隐私政策
            Intent intent=new Intent(context, PrivacyActivity.class);
            intent.putExtra("linkUrl", WebUrls.getPrivacyPolicyUrl(context));
            intent.putExtra("title", context.getString(R.string.privacy_label));
            AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        } else if ("jsPushMpVideo".equals(func)) { //参活视频
            openMpVideoDetail(msg);
        } else if ("jsPushVideo".equals(func)) {
            openDetailPage(msg, "video");
        } else if ("jsPushDoc".equals(func)) {
            openDetailPage(msg, "article");
        } else if ("jsPushGallery".equals(func)) {
            openDetailPage(msg, "image");
        } else if ("jsPushAudio".equals(func)) {
            openDetailPage(msg, "audio");
        } else if ("jsPushActivityDetail".equals(func)) {
            openDetailPage(msg, "mp_activity");
        } else if ("jsContentHeight".equals(func)) { // 调整高度
            adjustHeight(msg);
        } else if ("jsShare".equals(func)) {  // 分享
            webView.post(() -> shareFromJs(msg));
        } else if ("jsPushSpecialContentList".equals(func) || "jsPushSpecial".equals(func)) {
            openContentLink(msg);
        } else if ("jsLogin".equals(func)) { // 一键登录
            webView.post(this::onLoginRequested);
        } else if ("jsPushApplyState".equals(func)) {    // 审核结果
            // Three calls run in order on the calling thread: an account-info request with no
            // callback, a LoginPresent fetch, then the state-link activity.
            AccountApi.getInstance(context).getUserInfo(null);
            openLoginPage(context);
            ActivityUtils.openStateLinkActivity(context);
        } else if ("jsPushApplyForm".equals(func)) { // 认证审核
            ActivityUtils.authentication(context);
        } else if ("jsPushH5".equals(func)) {   //打开H5页面
            openH5Link(msg);
        } else if ("jsPushLiveDetail".equals(func)) {   //打开直播详情
            openLiveDetail(msg);
        } else if ("jsPushDoc".equals(func)) {
        } else if ("jsOpenBrowser".equals(func)) {   //打开第三方浏览器
            openBrowser(msg);
        } else if ("jsGetNoticeDetail".equals(func)) {
            // jsGetNoticeDetail is forwarded to the callback in the same way as an unrecognised
            // funcType.
            if (callback != null) {
                callback.onMessage(msg);
            }
        }  else {
            if (callback != null) {
                callback.onMessage(msg);
            }
        }
    }

    private void resendUserInfo() {
        pushUserInfo();
    }

    /**
     * Opens parm.url in an external app with ACTION_VIEW. A missing parm or a failed startActivity
     * throws inside the try, so the error is printed and nothing opens.
     */
    public void openBrowser(String function) {
        try {
            JSONObject object = JSONObject.parseObject(function);
            JSONObject dictParam = object.getJSONObject("parm");
            String url = dictParam.getString("url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only three funcTypes and silently ignores the rest. Here user info goes out through
     * pushViewerInfo, and sharing passes isEvent=true, which can hide the poster button.
     */
    @JavascriptInterface
    public void originFunction(String msg) {
        String func = null;
        try {
            JSONObject object = JSONObject.parseObject(msg);
            func = object.getString("funcType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("jsGetUserInfo".equals(func)) {   // 获取登录信息
            userInfoRequested = true;
            webView.post(this::onGetUserInfoRequested);
        } else if ("jsLogin".equals(func)) { // 一键登录
            webView.post(this::startLoginFlow);
        } else if ("jsShare".equals(func)) {  // 分享
            webView.post(() -> shareWithPoster(msg));
        }
    }

    private void onGetUserInfoRequested() {  // 获取登录信息
        pushViewerInfo();
    }

    /**
     * The token from LoginHelper's one-click flow goes to loginWithToken, and the server reply
     * then goes to handleLoginResponse.
     */
    public void fetchDeviceToken() {
        LoginHelper.oneClickLogin(context, deviceToken -> loginWithToken(deviceToken));
    }

    private void onLoginRequested() {
        fetchDeviceToken();
    }


    private void loginWithToken(String deviceToken) {
        AccountApi.getInstance(context).loginByToken(deviceToken, response -> handleLoginResponse(response));
    }

    private void refreshUserInfo() {
        pushUserInfo();
    }

    private void shareFromJs(String msg) {
        share(msg, false);
    }

    private void applyLayoutParams(ViewGroup.LayoutParams params) {
        webView.setLayoutParams(params);
    }

    /**
     * Only code 0 counts as success; any other code, or a reply that cannot be parsed, leaves the
     * stored account unchanged. On success the token is handed to CloudBlobRequest before the user
     * is saved.
     */
    private void handleLoginResponse(String response) {
        try {
            JSONObject object = JSONObject.parseObject(response);
            int code = object.getIntValue("code");
            if (code == 0) {
                // 保存用户数据
                UserInfo userInfo = UserInfo.userFromJSON(object.getJSONObject("data"));
                CloudBlobRequest.getInstance().setToken(userInfo.token);
                AccountUtils.saveUserInfo(context, userInfo);
                // The page gets the new login data through pushUserInfo one second after the save.
                webView.postDelayed(this::refreshUserInfo,1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startLoginFlow() {
        fetchDeviceToken();
    }

    /**
     * 参活视频
    * */
    public final void openMpVideoDetail(String function) {
        try {
            JSONObject object = JSONObject.parseObject(function);
            JSONObject dictParam = object.getJSONObject("parm");
            String id = dictParam.getString("id");
            ActivityUtils.openBlogVideoDetail(context, new Intent(), id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads parm.id and opens the detail activity with the contentType given by the jsFunction
     * branch, such as "article" for jsPushDoc.
     */
    public final void openDetailPage(String function, String contentType) {
        try {
            JSONObject object = JSONObject.parseObject(function);
            JSONObject dictParam = object.getJSONObject("parm");
            String id = dictParam.getString("id");
            DetailParams param = new DetailParams(false, id, contentType);
            ActivityUtils.startDetailActivity(context, new Intent(), param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开H5页面
     */
    public void openH5Link(String function) {
        // The page's parm.link becomes the url opened in the link activity.
        try {
            JSONObject object = JSONObject.parseObject(function);
            JSONObject dictParam = object.getJSONObject("parm");
            DetailParams param = new DetailParams();
            param.url = dictParam.getString("link");
            ActivityUtils.openLinkActivity(context, new Intent(), param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开直播详情页面
     */
    public void openLiveDetail(String function) {
        // Uses the same link activity as openH5Link, but with parm.liveDetailUrl and isLive set to
        // true.
        try {
            JSONObject object = JSONObject.parseObject(function);
            JSONObject dictParam = object.getJSONObject("parm");
            DetailParams param = new DetailParams();
            param.url = dictParam.getString("liveDetailUrl");
            param.isLive = true;
            ActivityUtils.openLinkActivity(context, new Intent(), param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens parm.content_link with parm.name as its title. hideTitle is true, and the launch goes
     * through AnimationUtil with the slide animation.
     */
    public void openContentLink(String function) {
        try {
            JSONObject object = JSONObject.parseObject(function);
            String linkUrl = object.getJSONObject("parm").getString("content_link");
            String title = object.getJSONObject("parm").getString("name");
            Intent intent = new Intent(context, LinkActivity.class);
            intent.putExtra("linkUrl", linkUrl);
            intent.putExtra("title", title);
            intent.putExtra("hideTitle", true);
            AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Starts from the stored user JSON and adds status bar height in dp, the device id and the
     * account fields; mp_status is written under both "mp_status" and "state". Any exception while
     * building the object is printed, and nothing is sent.
     */
    public void pushUserInfo() {
        String userJson = AccountUtils.getUserInfoJson(context);
        try {
            UserInfo info = AccountUtils.getUserInfo(context);
            JSONObject obj = JSON.parseObject(userJson);
            obj.put("statusBarHeight", DeviceUtils.px2dip(context, StatusBarHelper.getStatusBarHeight(context)));
            obj.put("device_id", DeviceUtils.getDeviceId(context));
            obj.put("mp_user_id", info.mpUserId);
            obj.put("mp_status", info.mpStatus);
            obj.put("state", info.mpStatus);
            obj.put("user_id", info.userId);
            obj.put("token", info.token);
            obj.put("mp_id_card", info.mpIdCard);
            obj.put("refresh_token", info.refreshToken);
            // The tokens go only to a page of the app's own H5 domain.
            if (webView != null && String.valueOf(webView.getUrl()).startsWith(SwitchServerUtils.getH5Domain(context) + "/")) {
                String userData = JSON.toJSONString(obj);
                // The JSON is embedded as a literal, so the page function receives an object, not
                // a string.
                String func = "HtmlJsGetUserInfo("+userData+")";
                webView.evaluateJavascript("javascript:"+func, value -> {});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * When logged in, the page receives {viewerId, avatar, nickname}. When logged out, param stays
     * empty, so the script run is appCallBack() with no argument.
     */
    public void pushViewerInfo() {
        try {
            UserInfo info = AccountUtils.getUserInfo(context);
            JSONObject obj = new JSONObject();
            String param = "";
            if (AccountUtils.isLogin(context)) {
                obj.put("viewerId", info.userId);
                obj.put("avatar", info.avatar);
                obj.put("nickname", info.alias);
                param = JSON.toJSONString(obj);
            }
            if (webView != null) {
                String fun = "appCallBack(" + param + ")";
                webView.evaluateJavascript("javascript:" + fun, value -> {});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setLdMode(String mode) {
        if (webView != null) {
            // The mode is quoted as a JavaScript string, so "night" becomes
            // HtmlSetLDMode('night').
            String func = "HtmlSetLDMode('" + mode + "')";
            webView.evaluateJavascript("javascript:" + func, value -> {});
        }
    }

    public void setFontSize(int fontSize) {
        if (webView != null) {
            // The size is sent as a number literal, so 18 becomes HtmlSetFontSize(18).
            String func = "HtmlSetFontSize(" + fontSize + ")";
            webView.evaluateJavascript("javascript:" + func, value -> {});
        }
    }

    /**
     * 登录页面
     */
    public final void openLoginPage(Context context) {
        // Uses the context passed in, not the context field.
        LoginPresent present = new LoginPresent(context);
        present.fetchUserInfo();
    }


    /**
     * 调整WebView高度
     */
    public final void adjustHeight(String jsonParams) {
        // Without a WebView there is nothing to resize.
        if (webView == null) {
            return;
        }
        try {
            JSONObject object = JSONObject.parseObject(jsonParams);
            JSONObject dictParam = object.getJSONObject("parm");
            // parm.height is in dp; getFloatValue returns 0 when it is missing, which gives a
            // zero-height view.
            float height = dictParam.getFloatValue("height");
            // Posted so that the layout params are read and changed on the UI thread.
            // setLayoutParams then triggers a new layout pass with the pixel height.
            webView.post(() -> {
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                params.height = DeviceUtils.dip2px(context, height);
                applyLayoutParams(params);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void share(String msg, boolean isEvent) {
        try {
            JSONObject object = JSONObject.parseObject(msg);
            // Pages may send the arguments as "parm" or "param"; "parm" wins when both are
            // present.
            JSONObject dictParam = object.getJSONObject("parm");
            if (dictParam == null) {
                dictParam = object.getJSONObject("param");
            }
            String shareUrl = dictParam.getString("share_link");
            // "share_link" is preferred, and "url" is used only when it is empty.
            if (TextUtils.isEmpty(shareUrl)) {
                shareUrl = dictParam.getString("url");
            }
            String contentType = "";
            if (dictParam.getJSONObject("other") != null) {
                contentType = dictParam.getJSONObject("other").getString("content_type");
            }
            String posterUrl = dictParam.getString("posterURL");
            String title = dictParam.getString("title");
            String id = dictParam.getString("id");
            String desc = dictParam.getString("des");
            String thumb = dictParam.getString("thumb");
            String invite = dictParam.getString("invite_qrcode");
            // The poster button is hidden when the call comes from originFunction (isEvent) and
            // posterURL is empty, and always for mp_activity content. With isEvent false, only
            // mp_activity hides it.
            boolean hidePosterBtn = isEvent && TextUtils.isEmpty(posterUrl);
            if ("mp_activity".equals(contentType)){
                hidePosterBtn = true;
            }
            ShareParams params = new ShareParams.Builder().id(id).posterUrl(posterUrl).hidePosterBtn(hidePosterBtn)
                    .contentType(contentType).shareUrl(shareUrl).title(title).desc(desc).thumb(thumb).inviteQrcode(invite)
                    .hasReportBtn(false).build();

            ShareHelper shareHelper = ShareHelper.getInstance(context);
            shareHelper.showShareDialog(context, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void shareWithPoster(String msg) {
        share(msg, true);
    }


    /**
     * Replaces any earlier callback; passing null stops forwarding.
     */
    public void setCallback(BridgeCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the page's raw JSON message string.
     */
    public interface BridgeCallback {
        void onMessage(String msg);
    }
}
