package app.download.service;

/** A download the download cache runs (see {@link DownloadItem}). */
public interface DownloadTask {
}
