package app.material.download;

/** Told by PropLoader how the download of a prop resource goes. */
public interface PropListener {
    void onProgress(MaterialTask task, int read, int total);

    void onComplete(MaterialTask task);

    void onError(MaterialTask task, Throwable error);
}
