/*
 * Singleton that saves video history records through InsertHistoryObservable and, once a save
 * emits, tells every registered VideoHistoryListener about the added record.
 */
package app.format;

import request.RequestHelper;
import app.callback2.ThrowableConsumer;

import co.weldania.core.dao.VideoHistoryInfo;

import reactive.functions.ValueConsumer;

import java.util.ArrayList;
import java.util.Iterator;

public final class VideoHistoryManager {
    public static final VideoHistoryManager INSTANCE = new VideoHistoryManager();
    /**
     * Each element is cast to VideoHistoryListener during notification, so only listeners of that
     * type may be added.
     */
    public ArrayList listeners = new ArrayList();

    public final void saveHistory(final VideoHistoryInfo videoHistoryInfo) {
        // A null record is ignored, so listeners never receive null from this path.
        if (videoHistoryInfo == null) {
            return;
        }

        // Errors go to ThrowableConsumer, and in that case the listeners are not notified.
        RequestHelper.subscribe(new InsertHistoryObservable(videoHistoryInfo),
                new ValueConsumer() {
                    @Override
                    public final void accept(Object value) throws Exception {
                        VideoHistoryInfo info = (VideoHistoryInfo) value;
                        if (listeners != null && listeners.size() > 0) {
                            Iterator iterator = listeners.iterator();

                            while (iterator.hasNext()) {
                                Object listener = iterator.next();
                                ((VideoHistoryListener) listener).onHistoryAdded(info);
                            }
                        }

                    }
                }, new ThrowableConsumer());
    }

    public interface VideoHistoryListener {
        void onHistoryAdded(VideoHistoryInfo info);

        void onHistoryReset();
    }
}
