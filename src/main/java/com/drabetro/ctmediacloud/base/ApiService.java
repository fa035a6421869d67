package com.drabetro.ctmediacloud.base;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The Retrofit interface behind CloudBlobRequest. Every call takes the full URL and hands back the
 * raw body; ParseEntityFunc turns it into what the caller asked for.
 */
public interface ApiService {

    @GET
    Observable<ResponseBody> getUrlData(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postUrlData(@Url String url, @FieldMap Map<String, String> params);

    @POST
    Observable<ResponseBody> postJson(@Url String url, @Body RequestBody body);

    @PUT
    Observable<ResponseBody> putUrlData(@Url String url, @Body RequestBody body);

    /**
     * Streamed, so a large file is not held in memory.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
