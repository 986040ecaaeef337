package app.format;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;

import reactive.FileEmitter;
import reactive.Source;

/**
 * Writes one history record when subscribed, then emits that same record.
 */
public final class InsertHistoryObservable extends Source<VideoHistoryInfo> {
    public final VideoHistoryInfo info;

    public InsertHistoryObservable(VideoHistoryInfo info) {
        super();
        this.info = info;
    }

    @Override
    public final void subscribe(FileEmitter<? super VideoHistoryInfo> emitter) {
        // insertOrReplace overwrites a row with the same key instead of adding a duplicate.
        DaoCore.daoSession.getVideoHistoryInfoDao().insertOrReplace(info);
        // Not reached if the write throws.
        emitter.onNext(info);
    }
}
