/*
 * Carries the network settings and default request headers used by CloudBlobRequest, built through
 * Builder. build records headers such as timestamp, token, device id and device details into
 * baseParams, then, when no client was supplied, creates an OkHttp client whose interceptor adds
 * every non-empty baseParams entry as a header. The config shares the builder's baseParams map, so
 * later changes to it, such as setToken in CloudBlobRequest, reach that interceptor on the next
 * request.
 */
package com.drabetro.ctmediacloud.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求参数配置类
 * <p>
 * Description: CloudNetWorkConfig Build ：初始化当前类。
 */
public final class CloudNetWorkConfig {
    //网络连接前缀
    public final String baseUrl;

    public String siteId;

    /**
     * setToken changes only this field; the Authorization header sent by the default client comes
     * from baseParams and is not updated by it.
     */
    public String token;

    public final String secretSign;

    //全局context
    public final Context context;

    /**
     * Either the client given to the builder or the default one it builds, so it is not null after
     * build.
     */
    public OkHttpClient okHttpClient;

    //设置应用appId
    public String appId;

    //客户端ID
    public final String clientId;

    /**
     * Public and mutable: entries put here after build are sent as headers by the default client
     * on its next request.
     */
    public HashMap<String, String> baseParams;

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 指令访问路径
     */
    public String openUrl;

    public  boolean  isLogEnable;

    /**
     * Copies the builder fields; appVersion and deviceId are kept only as baseParams entries, not
     * as fields of the config.
     */
    private CloudNetWorkConfig(Builder builder) {
        baseUrl = builder.baseUrl;
        siteId = builder.siteId;
        token = builder.token;
        secretSign = builder.secretSign;
        context = builder.context;
        okHttpClient = builder.okHttpClient;
        appId = builder.appId;
        clientId = builder.clientId;
        openUrl = builder.openUrl;
        baseParams = builder.baseParams;
    }



    /**
     * Builder to create an instance of {@link CloudNetWorkConfig}.
     */
    public static class Builder {
        //网络连接前缀
        private String baseUrl;
        //站点id
        private String siteId;
        private String token;
        private String secretSign;
        //appversion
        private String appVersion;
        //设备编号
        private String deviceId;
        //手机型号
        private String deviceModel;
        //安卓版本号
        private String systemVersion;
        //移动端
        private String platform;
        //全局context
        private Context context;
        //请求访问地址
        private String openUrl;
        //日志输出
        private boolean isLogEnable;


        private String appId;
        private String clientId;
        /**
         * Callers may add entries before build; build then overwrites the eight keys it sets.
         */
        public HashMap<String, String> baseParams = new HashMap<>();

        private OkHttpClient okHttpClient;

        public Builder(Context context) {
            // Keeps the application context, so the config does not hold on to an Activity passed
            // in; a null context throws NullPointerException here.
            this.context = context.getApplicationContext();
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder siteId(String siteId) {
            this.siteId = siteId;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder secretSign(String secretSign) {
            this.secretSign = secretSign;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public Builder systemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
            return this;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder isLogEnable(boolean isLogEnable) {
            this.isLogEnable = isLogEnable;
            return this;
        }

        /**
         * 初始化构建参数
         */
        private void initEmptyFieldsWithDefaultValues() {
            // The default client is made only when none was supplied; a supplied client gets no
            // baseParams interceptor.
            if (okHttpClient == null) {
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request.Builder builder = chain.request().newBuilder();

                                // The map is read when each request is sent, not when the client
                                // is built; null or empty values are skipped, so an unset token or
                                // device id adds no header.
                                for (String key : baseParams.keySet()) {
                                    if (!TextUtils.isEmpty(baseParams.get(key))) {
                                        builder.addHeader(key, baseParams.get(key));
                                    }
                                }

                                return chain.proceed(builder.build());
                            }
                        })
                        .readTimeout(2, TimeUnit.MINUTES)
                        .connectTimeout(2, TimeUnit.MINUTES)
                        .writeTimeout(2, TimeUnit.MINUTES)
                        .build();
                this.okHttpClient = okHttpClient;
            }
        }

        /**
         * 封装接口公共参数
         * @return CloudNetWorkConfig
         */
        public CloudNetWorkConfig build() {
            // Taken once at build, so every request through this config sends the same X-Timestamp
            // value.
            baseParams.put("X-Timestamp", System.currentTimeMillis() + "");
            baseParams.put("Authorization", token);
            baseParams.put("X-Request-Id", deviceId);
            // X-Platform is fixed to "Android" whatever platform() was given; X-Brand,
            // X-Device-Model and X-Version come from android.os.Build, not from the builder's
            // deviceModel or systemVersion.
            baseParams.put("X-Platform", "Android");
            baseParams.put("X-Brand", Build.BRAND);
            baseParams.put("X-Device-Model", Build.MODEL);
            baseParams.put("X-Version", Build.VERSION.RELEASE);
            baseParams.put("X-App-Version", appVersion);
            initEmptyFieldsWithDefaultValues();
            CloudNetWorkConfig config = new CloudNetWorkConfig(this);
            return config;
        }
    }
}
