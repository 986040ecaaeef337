package com.live.videochat.module.home;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the ring screens that are alive (RingFragment registers while its view exists); each
 * answers whether it shows a ring.
 */
public final class IncomingCallManager {

    /** A screen that may be ringing. */
    public interface IncomingCallListener {
        boolean isRingVisible();
    }

    private static volatile IncomingCallManager instance;

    public static IncomingCallManager getInstance() {
        if (instance == null) {
            synchronized (IncomingCallManager.class) {
                if (instance == null) {
                    instance = new IncomingCallManager();
                }
            }
        }
        return instance;
    }

    public final List<IncomingCallListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(IncomingCallListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IncomingCallListener listener) {
        listeners.remove(listener);
    }
}
