/*
 * Merges a freshly loaded thread list into the conversation list fragment's adapter. Each loaded
 * thread either replaces the entry with the same jid hash, taking over its online status, or is
 * appended when new. The list is re-sorted after every item and written back, so the next item
 * merges into the updated copy. After all merges the fragment redraws, refetches conversation info
 * when enough time has passed or the list changed, and re-indexes the loaded threads. Failures are
 * ignored.
 */
package app.chat.thread;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.utility.DimenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.chat.message4.ThreadUtils;

import chat.model2.ChatThreadItem;

public final class ThreadListCallback implements ApiCallback {
    /**
     * Typed as the base class, but onSuccess casts it to ConversationListFragment, so any other
     * subclass throws ClassCastException.
     */
    public final ConversationListFragmentBase owner;

    public ThreadListCallback(ConversationListFragmentBase row) {
        this.owner = row;
    }

    @Override
    public final void onSuccess(Object result) {
        @SuppressWarnings("unchecked")
        List<ChatThreadItem> items = (List<ChatThreadItem>) result;

        ConversationListFragment fragment = (ConversationListFragment) owner;
        Objects.requireNonNull(fragment);
        if (items != null) {
            // chat status is reloaded every 10 seconds at most, unless the list changed
            boolean needStatusReload = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - fragment.lastRequestTime) >= 10L;
            for (int index = 0; index < items.size(); index++) {
                ChatThreadItem item = items.get(index);
                ArrayList current = new ArrayList<>(fragment.adapter.items);
                ChatThreadItem existing;
                // Lookup is by jid hash code, so a null jid throws NullPointerException and two
                // jids with the same hash are treated as one thread.
                if (fragment.conversationsById.containsKey(item.jid.hashCode())) {
                    existing = fragment.conversationsById.get(item.jid.hashCode());
                } else {
                    existing = null;
                }
                int oldIndex = -1;
                boolean changed;
                if (existing == null) {
                    current.add(item);
                    changed = true;
                } else {
                    try {
                        oldIndex = current.indexOf(existing);
                    } catch (Exception e) {
                    }
                    // Keeps the status of the replaced entry, so a reload does not reset it.
                    item.onlineStatus = existing.onlineStatus;
                    current.remove(existing);
                    current.add(item);
                    changed = false;
                }
                ThreadUtils.sortThreads(current);
                // a known thread that moved into the first 100 entries counts as changed
                if (!changed && oldIndex >= 100) {
                    try {
                        if (current.indexOf(item) < 100) {
                            changed = true;
                        }
                    } catch (Exception e) {
                    }
                }
                fragment.adapter.items = current;
                // Once true, it stays true for the remaining items.
                if (!needStatusReload) {
                    needStatusReload = changed;
                }
            }
            fragment.updateList();
            if (needStatusReload) {
                // Passes a copy of the loaded items, not the merged list.
                fragment.fetchConversationInfo(new ArrayList<>(items));
            }
        }
        // The loaded threads are indexed by jid for the next merge.
        if (items != null) {
            owner.indexConversations(items);
        }
    }

    @Override
    public final void onFail(String msg) {
    }
}
