/*
 * Holds named integer result codes so responses can be compared against names rather than
 * literals; 0 means success and -1 failure, 401 to 403 cover token refresh, login failure and
 * unbinding, and five-digit values mark business errors.
 */
package com.drabetro.ctmediacloud.config;

/**
 * All values are distinct, so each code maps to exactly one constant name.
 */
public class ApiCode {

    // 请求数据成功
    public static final int CODE_SUCCESS = 0;
    // 绑定手机账号
    public static final int CODE_BIND_PHONE = 20018;
    // 参数错误
    public static final int CODE_PARAM_ERROR = 10007;
    // 会员数据异常
    public static final int CODE_SERVE_ERROR = 20001;
    // 验证码错误
    public static final int CODE_CAPTCHA_ERROR = 20002;
    // 密码错误
    public static final int CODE_PASSWORD_ERROR = 20008;
    // 会员修改密码失败
    public static final int CODE_UPDATE_PASSWORD_ERROR = 20013;
    // 已关注
    public static final int CODE_FOLLOW_ERROR = 20029;
    // 投稿失败 未订阅新闻来源
    public static final int CODE_PUBLISH_VIDEO_FAIL = 20026;
    //投诉失败
    public static final int CODE_REPORT_ERROR = 50005;
    // 删除失败
    public static final int CODE_DELETE_ERROR = 10008;
    // 免登陆认证
    public static final int CODE_ACTIVITY_ACCESSIBLE = 30013;
    // 请求数据失败
    public static final int CODE_ERROR = -1;
    // 需要刷新token
    public static final int CODE_REFRESH_TOKEN = 401;
    // 用户登陆失败
    public static final int CODE_LOGIN_FAILURE = 402;
    //更换时需要登录旧需要登录的手机号解绑
    public static final int CODE_UNBIND = 403;
    //  更换手机号
    public static final int CODE_CHANGE_BIND_PHONE = 20037;

}
