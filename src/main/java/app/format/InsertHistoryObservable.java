/*
 * Observable that, on each subscription, writes the history record with insertOrReplace and then
 * emits that record once before completing.
 */
package app.format;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;


public final class InsertHistoryObservable extends io.reactivex.Observable<VideoHistoryInfo> {
    public final VideoHistoryInfo info;

    public InsertHistoryObservable(VideoHistoryInfo info) {
        super();
        this.info = info;
    }

    @Override
    protected final void subscribeActual(io.reactivex.Observer<? super VideoHistoryInfo> emitter) {
        emitter.onSubscribe(io.reactivex.disposables.Disposables.empty());
        // The write runs synchronously on the subscribing thread, and a record whose key already
        // exists replaces the stored one.
        DaoCore.daoSession.getVideoHistoryInfoDao().insertOrReplace(info);
        emitter.onNext(info);
        emitter.onComplete();
    }
}
