/*
 * Holds host constants for two environments and three sites, alongside builders for web page
 * addresses. Each getter asks SwitchServerUtils for the web domain on every call, so a server
 * switch applies to the next address built, then appends a fixed path. The upload getter uses the
 * separate upload domain instead.
 */
package app.config;

import android.content.Context;

import com.drabetro.client.utils.SwitchServerUtils;

public class WebUrls {

    /**
     * Each environment has three hosts: web pages, API and file uploads.
     */
    public static String localH5Url = "https://web.test-one.example";
    public static String localApiUrl = "https://service.test-one.example";
    public static String localUploadUrl = "https://files.test-one.example";

    public static String saasH5Url = "https://web.test-two.example";
    public static String saasApiUrl = "https://service.test-two.example";
    public static String saasUploadUrl = "https://files.test-two.example";

    /**
     * Further site hosts kept as public static fields, which any class can reassign.
     */
    public static String mrUrl = "https://site-a.example";
    public static String ugcUrl = "https://site-b.example";
    public static String pugcUrl = "https://site-c.example";


    /**
     * This path already carries a query string, so callers adding parameters must join them with
     * an ampersand.
     */
    public static String getAboutUsUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/aboutus?version=4.2.15";
    }

    /**
     * Agreement documents share the /davmu/agreement/ prefix; cancellation, privacy, sign-in
     * remark, third-party and mp treaty pages follow it below.
     */
    public static String getUserAgreementUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/agreement/user_agreement";
    }

    public static String getBankUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/bank";
    }

    /**
     * The form, upgrade, state and modify pages share the /davmu/apply prefix.
     */
    public static String getApplyFormUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/apply/form";
    }

    public static String getApplyUpgradeUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/apply/upgrade";
    }

    public static String getApplyStateUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/apply/state";
    }

    public static String getCancellationPolicyUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/agreement/cancellation_policy";
    }

    public static String getCollectionUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/collection";
    }

    public static String getCommentUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/comment";
    }

    public static String getPrivacyUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/privacy";
    }

    public static String getStatsUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/stats";
    }

    public static String getFeedbackUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/feedback";
    }

    /**
     * ActionRouter.openInviteCode passes this as the linkUrl extra to the link screen.
     */
    public static String getInviteUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/invite";
    }

    public static String getLiveListUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/live/list";
    }

    public static String getApplyModifyUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/apply/modify";
    }

    public static String getPrivacyPolicyUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/agreement/privacy_policy";
    }

    /**
     * Ends with a bare question mark, so callers append query parameters directly without adding
     * their own separator.
     */
    public static String getReportUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/report?";
    }

    public static String getSigninRemarkUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/agreement/signin_remark";
    }

    public static String getThirdPartiesInfoUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/agreement/third-parties-information";
    }

    public static String getMpTreatyUrl(Context context) {
        String h5Url = SwitchServerUtils.getH5Domain(context);
        return h5Url + "/davmu/agreement/mp_treaty";
    }

    /**
     * Built from the upload domain rather than the web domain, and ends with a trailing slash.
     */
    public static String getUploadUrl(Context context) {
        String uploadUrl = SwitchServerUtils.getUploadDomain(context);
        return uploadUrl + "/cape/v1/upload/";
    }
}
