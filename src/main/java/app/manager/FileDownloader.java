/*
 * Sends the content behind a content Uri to the server's upload endpoint over the tus resumable
 * protocol, and reports start, progress, success or error to a listener. The constructor builds
 * one TusClient aimed at the configured upload URL, with resume state kept in the "drabetro"
 * shared preferences. download wraps the Uri in a UriRequest, adds platform and token metadata,
 * then runs a DownloadTask. The task sends chunks on a background thread and publishes offsets,
 * which become percentages on the main thread. Failures cancel the task, so they reach the
 * listener through onCancelled.
 */
package app.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import app.config.WebUrls;

import app.transfer.SharedPreferencesCookieStore;
import app.transfer.UriRequest;

import com.drabetro.client.utils.AccountUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import io.tus.java.client.TusClient;
import io.tus.java.client.TusUpload;
import io.tus.java.client.TusUploader;

public class FileDownloader {

    public interface DownloadListener {

        void onStart();

        void onSuccess(String filePath);

        void onError();

        void onProgress(int progress);
    }

    /**
     * Overwritten on every create call, so it always refers to the most recently built downloader.
     */
    public static FileDownloader instance;

    public Context context;
    public DownloadTask currentTask;
    public TusClient connection;

    public FileDownloader(Context context) {
        this.context = context;

        try {
            connection = new TusClient();
            connection.setUploadCreationURL(new URL(WebUrls.getUploadUrl(context)));
            SharedPreferences preferences = context.getSharedPreferences("drabetro", Context.MODE_PRIVATE);
            connection.enableResuming(new SharedPreferencesCookieStore(preferences));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public static FileDownloader create(Context context) {
        instance = new FileDownloader(context);
        return instance;
    }

    /**
     * Only detaches the listener so later callbacks are dropped; the running task itself keeps
     * sending chunks.
     */
    public void cancelTask() {
        if (currentTask != null) {
            currentTask.listener = null;
        }
    }

    public void download(Uri uri, DownloadListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        try {
            // Any exception from building the request or starting the task is caught below and
            // reported through onError before any background work starts.
            TusUpload request = new UriRequest(uri, context);
            Map<String, String> headers = request.getMetadata();
            // Metadata is only extended when the request already has a map, so a null map sends no
            // platform or Authorization entries.
            if (headers != null) {
                headers.put("platform", "mp");
                headers.put("Authorization", AccountUtils.getToken(context));
                request.setMetadata(headers);
            }

            // Replaces any previous task reference, so cancelTask only affects the latest
            // download.
            currentTask = new DownloadTask(connection, request, listener);
            currentTask.execute();
        } catch (Exception error) {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public class DownloadTask extends AsyncTask<Void, Long, URL> {

        public TusClient connection;
        public TusUpload request;
        public Exception error;

        public DownloadListener listener;

        public DownloadTask(TusClient connection, TusUpload request, DownloadListener listener) {
            this.listener = listener;
            this.connection = connection;
            this.request = request;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public URL doInBackground(Void... params) {
            try {
                // Resumes from the offset stored for this request when one exists, otherwise
                // creates a new upload.
                TusUploader con = connection.resumeOrCreateUpload(request);
                final long totalSize = request.getSize();
                con.getOffset();
                // Sets the chunk size to 5 × 1024 × 1024 bytes (5 MiB).
                con.setChunkSize(5242880);
                // Transfer chunk by chunk, reporting progress after each one
                while (!isCancelled() && con.uploadChunk() > 0) {
                    publishProgress(con.getOffset(), totalSize);
                }
                con.finish();
                return con.getUploadURL();
            } catch (Exception e) {
                // Stores the error and cancels the task, so AsyncTask calls onCancelled instead of
                // onPostExecute and the listener gets onError.
                this.error = e;
                this.cancel(true);
            }
            return null;
        }

        @Override
        public void onPostExecute(URL url) {
            // A null URL gives no success callback; on the failure path onCancelled reports the
            // error instead.
            if (listener != null && url != null) {
                listener.onSuccess(url.toString());
            }
        }

        @Override
        public void onProgressUpdate(Long... progress) {
            long completed = progress[0];
            long total = progress[1];
            if (listener != null) {
                // Converts the byte offset into a whole percentage; an offset of 2621440 out of
                // 10485760 bytes gives 0.25 × 100 = 25.
                listener.onProgress((int) (((double) completed / (double) total) * 100));
            }
        }

        @Override
        public void onCancelled() {
            if (listener != null) {
                listener.onError();
            }
        }
    }
}
