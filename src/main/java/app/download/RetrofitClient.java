/*
 * Holds one OkHttpClient with connect, read and write timeouts in seconds and builds Retrofit
 * service proxies on it. getInstance lazily creates a shared instance with 30-second timeouts.
 */
package app.download;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class RetrofitClient {

  public Retrofit retrofit;
  public OkHttpClient okHttpClient;

  public static RetrofitClient instance;

  public static RetrofitClient getInstance() {
    if (instance == null) {
      instance = new RetrofitClient();
    }
    return instance;
  }

  public RetrofitClient() {
    this(30, 30, 30);
  }

  public RetrofitClient(int connectTimeout, int readTimeout, int writeTimeout) {
    okHttpClient =
        new OkHttpClient.Builder().connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS).build();
  }

  /**
   * Each call builds a new Retrofit on the same OkHttpClient. It must come before create, because
   * retrofit stays null until then.
   */
  public RetrofitClient setBaseUrl(String baseUrl) {
    retrofit = new Retrofit.Builder().baseUrl(baseUrl).
        client(okHttpClient).build();
    return this;
  }

  public <T> T create(Class<T> tClass) {
    return retrofit.create(tClass);
  }

}
