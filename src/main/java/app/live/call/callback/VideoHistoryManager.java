/*
 * A process-wide singleton that stores video history records and tells registered listeners about
 * them. saveHistory wraps the DAO insert-or-replace in an Observable and passes it to
 * ImageBindingAdapter.subscribeNextAndError. Its consumer forwards the saved record to each
 * listener, and its error consumer does nothing.
 */
package app.live.call.callback;

import app.api.defaults.NoOpErrorConsumer;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public class VideoHistoryManager {

    public static final VideoHistoryManager instance = new VideoHistoryManager();

    /**
     * Listeners are notified in the order they were added.
     */
    public List<HistoryListener> listeners = new ArrayList<HistoryListener>();

    public interface HistoryListener {
        void onHistorySaved(VideoHistoryInfo info);

        void onHistoryIdsChanged(Long... id);
    }

    public void saveHistory(final VideoHistoryInfo info) {
        // A null record is ignored: nothing is written and no listener is called.
        if (info == null) {
            return;
        }
        ImageBindingAdapter.subscribeNextAndError(
                new Observable<VideoHistoryInfo>() {
                    @Override
                    protected void subscribeActual(Observer<? super VideoHistoryInfo> observer) {
                        // insertOrReplace overwrites an existing row with the same key instead of
                        // failing. The observable emits this one record and never signals
                        // completion.
                        DaoCore.daoSession.getVideoHistoryInfoDao().insertOrReplace(info);
                        observer.onNext(info);
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        VideoHistoryInfo videoHistoryInfo = (VideoHistoryInfo) o;
                        // Each registered listener receives the same saved record.
                        if (listeners != null && listeners.size() > 0) {
                            for (HistoryListener historyListener : listeners) {
                                historyListener.onHistorySaved(videoHistoryInfo);
                            }
                        }
                    }
                }, new NoOpErrorConsumer());
    }

}
