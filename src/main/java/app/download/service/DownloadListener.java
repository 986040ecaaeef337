package app.download.service;

/** Told of a download's progress, end and failure. */
public interface DownloadListener {
    void onDownloadProgress(DownloadTask task, int bytesRead, int contentLength);

    void onDownloadComplete(DownloadTask task);

    void onDownloadFailed(DownloadTask task, Throwable e);
}
