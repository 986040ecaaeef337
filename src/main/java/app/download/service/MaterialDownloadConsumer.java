package app.download.service;

import java.util.Set;

import io.reactivex.functions.Consumer;

/**
 * Receives the urls MaterialUrlCollector keeps (a Set of strings) and starts the download of
 * each one that is neither cached nor already downloading.
 */
public final class MaterialDownloadConsumer implements Consumer<Object> {
    public final DownloadCache cache;

    public MaterialDownloadConsumer(DownloadCache cache) {
        this.cache = cache;
    }

    @Override
    public void accept(Object urls) throws Exception {
        if (!(urls instanceof Set)) {
            return;
        }
        for (Object url : (Set<?>) urls) {
            if (url instanceof String && !cache.isCached((String) url) && !cache.isDownloading((String) url)) {
                cache.startDownload((String) url);
            }
        }
    }
}
