/*
 * Sends HTTP requests through one shared Retrofit ApiService and delivers parsed results to RxJava
 * subscribers. init stores a CloudNetWorkConfig and builds Retrofit from its client and base URL,
 * so it must run before any request method or setHeader. Each request method builds a full URL,
 * runs the call on the io scheduler, delivers on the Android main thread, maps the response into
 * the requested class with ParseEntityFunc, and wraps the Subscription in an OpenCmsClient.
 * setHeader and setToken swap the OkHttp client and rebuild the ApiService, which affects every
 * later request.
 */
package com.drabetro.ctmediacloud;

import android.text.TextUtils;

import com.drabetro.common.FileUtils;
import com.drabetro.common.LogUtil;
import com.drabetro.common.StringUtils;
import com.drabetro.ctmediacloud.base.ApiService;
import com.drabetro.ctmediacloud.base.Params;
import com.drabetro.ctmediacloud.config.CloudNetWorkConfig;
import com.drabetro.ctmediacloud.converter.FastJsonConverterFactory;
import com.drabetro.ctmediacloud.parsefunc.ParseEntityFunc;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求类
 * param map头部默认参数需要调用初始化的地方添加  和公共地址
 */
public class CloudBlobRequest {
    //配置错误
    private static final String ERROR_INIT_CONFIG_WITH_NULL = "CloudBlobRequest configuration can not be initialized with null";
    private static final String LOG_INIT_CONFIG = "Initialize CloudBlobRequest with configuration";
    private static final String TAG = "CloudBlobRequest";
    /**
     * Rebuilt by init and setHeader; it is null until init runs, so a request made before init
     * throws NullPointerException.
     */
    private ApiService mApiService;
    private Retrofit mRetrofit;
    private static CloudBlobRequest instance;
    public CloudNetWorkConfig cloudNetWorkConfig;

    /**
     * Lazily creates the single shared instance, and the method lock alone ensures only one is
     * made. The instance has no config until init is called.
     */
    public static synchronized CloudBlobRequest getInstance() {
        if (instance == null) {
            synchronized (CloudBlobRequest.class) {
                if (instance == null) {
                    instance = new CloudBlobRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Reads okHttpClient and baseUrl from the stored config; Retrofit rejects a null or malformed
     * base URL here, so init fails with it.
     */
    private void instance() {
        mRetrofit = new Retrofit.Builder()
                .client(cloudNetWorkConfig.okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(cloudNetWorkConfig.baseUrl)
                .build();
        mApiService = mRetrofit.create(ApiService.class);
    }

    /**
     * json格式parse
     */
    private <T> Observable.Transformer parseTEntityFunc(final Class<T> cls) {
        // Converts each emitted response into an instance of cls, and on error re-emits the same
        // throwable through HandleError so the subscriber's onError receives it.
        return observable -> ((Observable) observable).map(new ParseEntityFunc<T>(cls))
                .onErrorResumeNext(new HandleError<T>());
    }

    private Observable.Transformer schedulersTransformer() {
        // Each request chain composes this before parseTEntityFunc, so the network call runs on io
        // while the parsing map, coming after observeOn, also runs on the main thread.
        return observable -> ((Observable) observable).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public <T> OpenCmsClient getData(String route, Params params, Class<T> cls, Subscriber<T> responseEntityCallBack) {
        return getData(route, params, cloudNetWorkConfig.openUrl, cls, responseEntityCallBack);
    }

    public <T> OpenCmsClient getData(String route, Params params, String openUrl, Class<T> cls, Subscriber<T> responseEntityCallBack) {
        String apiRoute;
        // The test reads the configured openUrl, not the argument: when the config has none,
        // baseUrl is the prefix and the argument is ignored; otherwise the argument is the prefix,
        // e.g. openUrl "api/" and route "list" give "api/list".
        if (StringUtils.isEmpty(cloudNetWorkConfig.openUrl)) {
            apiRoute = cloudNetWorkConfig.baseUrl + route;
        } else {
            apiRoute = openUrl + route;
        }
        LogUtil.e("getUrlData", "request:" + StringUtils.getUrlWithQueryString(apiRoute, params.getUrlParams()));
        Subscription subscription = mApiService.getUrlData(apiRoute, params.getUrlParams())
                .compose(schedulersTransformer())
                .compose(parseTEntityFunc(cls))
                .subscribe(responseEntityCallBack);
        return new OpenCmsClient(subscription);
    }

    public <T> OpenCmsClient postJsonData(String route, String json, Class<T> cls, Subscriber<T> responseEntityCallBack) {
        // Always prefixes baseUrl; openUrl is not consulted for JSON bodies.
        String apiRoute = cloudNetWorkConfig.baseUrl + route;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Subscription subscription = mApiService.postJson(apiRoute, requestBody)
                .compose(schedulersTransformer())
                .compose(parseTEntityFunc(cls))
                .subscribe(responseEntityCallBack);
        return new OpenCmsClient(subscription);
    }

    public <T> OpenCmsClient postData(String route, Params params, Class<T> cls, Subscriber<T> responseEntityCallBack) {
        return postData(route, params, cloudNetWorkConfig.openUrl,cls, responseEntityCallBack);
    }

    public <T> OpenCmsClient postData(String route, Params params, String openUrl, Class<T> cls, Subscriber<T> responseEntityCallBack) {
        String apiRoute;
        // Same prefix rule as getData: the configured openUrl decides, the argument supplies the
        // value.
        if (StringUtils.isEmpty(cloudNetWorkConfig.openUrl)) {
            apiRoute = cloudNetWorkConfig.baseUrl + route ;
        } else {
            apiRoute =  openUrl + route ;
        }
        Subscription subscription = mApiService.postUrlData(apiRoute, params.getUrlParams())
                .compose(schedulersTransformer())
                .compose(parseTEntityFunc(cls))
                .subscribe(responseEntityCallBack);
        return new OpenCmsClient(subscription);
    }

    public <T> OpenCmsClient putData(String route, String json, String custId, Class<T> cls, Subscriber<T> responseEntityCallBack) {
        // The id becomes the last path segment, e.g. route "member" and custId "42" give baseUrl +
        // "member/42".
        String apiRoute = cloudNetWorkConfig.baseUrl + route + "/" + custId;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Subscription subscription = mApiService.putUrlData(apiRoute, requestBody)
                .compose(schedulersTransformer())
                .compose(parseTEntityFunc(cls))
                .subscribe(responseEntityCallBack);
        return new OpenCmsClient(subscription);
    }

    public <T> OpenCmsClient postData(String route, String json, String custId, Class<T> cls, Subscriber<T> responseEntityCallBack) {
        String apiRoute = cloudNetWorkConfig.baseUrl + route + "/" + custId;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Subscription subscription = mApiService.postJson(apiRoute, requestBody)
                .compose(schedulersTransformer())
                .compose(parseTEntityFunc(cls))
                .subscribe(responseEntityCallBack);
        return new OpenCmsClient(subscription);
    }

    /**
     * Fire-and-forget request: route is used as the full URL with no base prefix, a null params
     * becomes an empty Params, and the empty subscriber discards both result and error, so
     * failures are silent.
     */
    public void tjData(String route, Params params) {
        if (TextUtils.isEmpty(route)) {
            return;
        }

        if (params == null) {
            params = new Params();
        }

        mApiService.getUrlData(route, params.getUrlParams())
                .compose(schedulersTransformer())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Returns the throwable unchanged as an error Observable, so errors are neither retried nor
     * replaced. The private constructor limits creation to this class.
     */
    public class HandleError<T> implements Func1<Throwable, Observable<T>> {
        private HandleError() {
        }

        @Override
        public Observable<T> call(Throwable throwable) {
            return Observable.error(throwable);
        }
    }

    /**
     * @throws IllegalArgumentException if configuration is null
     */
    public synchronized void init(CloudNetWorkConfig config) {
        // A null config is rejected before any state changes, so an earlier configuration stays in
        // place.
        if (config == null) {
            throw new IllegalArgumentException(ERROR_INIT_CONFIG_WITH_NULL);
        }
        LogUtil.d("init", LOG_INIT_CONFIG);
        // Each call replaces the config and builds a new Retrofit and ApiService from its client,
        // discarding a client set by setHeader.
        cloudNetWorkConfig = config;
        instance();
    }

    /**
     * Replaces the client for later requests; the interceptor reads map on each request, so later
     * edits to the same map change the headers sent, and entries with empty or null values are
     * skipped. Requires init first, since mRetrofit is rebuilt from the existing one.
     */
    public void setHeader(final HashMap<String, String> map) {
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            if (!TextUtils.isEmpty(entry.getValue())) {
                                builder.addHeader(entry.getKey(), entry.getValue());
                            }
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .build();
        // newBuilder keeps the base URL and factories from init and only swaps the client.
        mRetrofit = mRetrofit.newBuilder()
                .client(okHttpClient)
                .build();
        mApiService = mRetrofit.create(ApiService.class);
    }


    public void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // With a config, the token is written into the config's own baseParams map, so its stored
        // header set keeps it; without one, a new map carries only Authorization.
        if (getInstance().cloudNetWorkConfig != null) {
            params = getInstance().cloudNetWorkConfig.baseParams;
        }
        params.put("Authorization", token);
        setHeader(params);
    }

    /**
     * The body stream is passed to FileUtils.writeFile with savePath (as distinct's key function),
     * and the subscriber then receives the stream itself.
     */
    public Subscription download(String fileUrl, final String savePath, Subscriber subscriber) {

        // The download runs on io, the byteStream map runs on main, writeFile runs on computation,
        // and the subscriber gets the stream on main; the returned Subscription stops delivery
        // when unsubscribed.
        return mApiService.downloadFile(fileUrl).compose(schedulersTransformer())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                }).observeOn(Schedulers.computation()).distinct(new Func1<InputStream, Object>() {
                    @Override
                    public Object call(InputStream inputStream) {
                        return FileUtils.writeFile(inputStream, savePath);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
