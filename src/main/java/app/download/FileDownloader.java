package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads one file to a path on a worker thread. The listener hears onStart, then progress in
 * percent, then onComplete with the path or onError, all on the main thread.
 */
public class FileDownloader {

  public Handler mainHandler = new Handler(Looper.getMainLooper());

  public void download(String url, String path, DownloadListener listener) {
    listener.onStart();
    new Thread(() -> {
      try {
        // The url is absolute (@Url), so the base only has to be a valid one.
        DownloadApi api = RetrofitClient.getInstance()
            .setBaseUrl(HttpUrl.get(url).resolve("/").toString())
            .create(DownloadApi.class);
        Response<ResponseBody> response = api.downloadFile(url).execute();
        if (!response.isSuccessful() || response.body() == null) {
          postError(listener, "HTTP " + response.code());
          return;
        }
        saveBody(response.body(), path, listener);
        mainHandler.post(() -> listener.onComplete(path));
      } catch (Exception e) {
        e.printStackTrace();
        postError(listener, e.getMessage());
      }
    }).start();
  }

  /**
   * Progress is posted only when the percentage changes; an unknown length reports none.
   */
  public final void saveBody(ResponseBody body, String path, DownloadListener listener) throws Exception {
    long total = body.contentLength();
    long done = 0;
    int lastProgress = -1;
    byte[] buffer = new byte[8192];
    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(path))) {
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
        done += read;
        if (total > 0) {
          int progress = (int) (done * 100 / total);
          if (progress != lastProgress) {
            lastProgress = progress;
            mainHandler.post(() -> listener.onProgress(progress));
          }
        }
      }
    }
  }

  public final void postError(DownloadListener listener, String msg) {
    mainHandler.post(() -> listener.onError(msg));
  }
}
