/*
 * Callbacks that report a download's start, percentage progress, completion path and error.
 */
package app.download;

public interface DownloadListener {

  public void onComplete(String path);

  public void onError(String msg);

  public void onProgress(int progress);

  public void onStart();

}
