/*
 * Merges a batch of conversation items from an API call into the message list's adapter list one
 * item at a time, reusing the online status of entries already known by jid. After each merge the
 * list is re-sorted and swapped in. After the batch, the layout is redrawn, an online-status
 * request starts if one is due, and the batch goes to putItems. The fragment passed in must be a
 * MessageListFragment.
 */
package app.chat.messagelist;

import app.live.call.callback.AppUtils;
import app.util.DeviceUtils;
import chat.model.ConversationItem;

import com.live.videochat.module.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConversationListCallback implements ApiCallback {
    public final AbstractConversationListFragment fragment;

    public ConversationListCallback(AbstractConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        List<ConversationItem> items = (List<ConversationItem>) o;
        MessageListFragment messageListFragment = (MessageListFragment) fragment;
        if (items != null) {
            // True when 10 or more whole seconds have passed since the last status request, e.g.
            // 12,400 ms gives 12 s; otherwise only an item needing a refresh can set it.
            boolean changed = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()
                    - messageListFragment.lastRefreshTime) >= 10L;
            for (int i = 0; i < items.size(); i++) {
                ConversationItem item = items.get(i);
                // Each item works on a fresh copy of the list left by the previous merge, so the
                // presenter's list is replaced, never edited in place.
                List<Object> cache = new ArrayList<>(messageListFragment.presenter.items);
                ConversationItem existing = messageListFragment.itemsById.containsKey(item.jid.hashCode())
                        ? messageListFragment.itemsById.get(item.jid.hashCode()) : null;
                int index = -1;
                boolean needsRefresh;
                if (existing == null) {
                    cache.add(item);
                    needsRefresh = true;
                } else {
                    try { index = cache.indexOf(existing); } catch (Exception e) {}
                    item.onlineStatus = existing.onlineStatus;
                    cache.remove(existing);
                    cache.add(item);
                    needsRefresh = false;
                }
                AppUtils.sortByLocale(cache);
                // An item that moved into the first 100 entries needs its online status refreshed.
                if (!needsRefresh && index >= 100) {
                    try {
                        if (cache.indexOf(item) < 100) {
                            needsRefresh = true;
                        }
                    } catch (Exception e) {}
                }
                messageListFragment.presenter.items = cache;
                if (!changed) {
                    changed = needsRefresh;
                }
            }
            messageListFragment.refreshLayout();
            if (changed) {
                messageListFragment.saveItems(new ArrayList<>(items));
            }
        }
        fragment.putItems(items);
        if (DeviceUtils.isDebug()) {}
    }

    @Override
    public void onFail(String reason) {
    }

}
