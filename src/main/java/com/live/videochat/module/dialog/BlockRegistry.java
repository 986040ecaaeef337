package com.live.videochat.module.dialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whoever wants to know when the user blocks someone registers here; told with the blocked jid.
 */
public final class BlockRegistry {

    public interface BlockListener {
        void onBlocked(String jid);
    }

    public static final List<BlockListener> blockListeners = new CopyOnWriteArrayList<BlockListener>();

    private BlockRegistry() {
    }
}
