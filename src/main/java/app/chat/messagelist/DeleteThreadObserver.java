/*
 * Handles the outcome of deleting a conversation thread started from the delete popup. On
 * completion it notifies ThreadListManager's observers and removes the matching row from the
 * fragment's adapter; on failure it shows a delete-failed toast.
 */
package app.chat.messagelist;

import app.chat.threads.list.ThreadListManager;
import app.live.notify.NotificationHelper;
import chat.model.ConversationItem;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import android.text.TextUtils;
import android.widget.Toast;

import com.live.videochat.india.R;

import java.util.List;

public class DeleteThreadObserver implements CompletableObserver {
    public final AbstractConversationListFragment fragment;
    public final ConversationItem thread;

    public DeleteThreadObserver(AbstractConversationListFragment fragment, ConversationItem thread) {
        this.fragment = fragment;
        this.thread = thread;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
        ThreadListManager.getInstance().notifyObservers();
        removeConversation(thread);
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancels notifications for the jid, finds the first ConversationItem in presenter.items with
     * an equal jid, and removes that one row. No match, or an index outside getItems(), leaves the
     * list untouched. Example: items [header, A, B] with B deleted give index 2, removal there and
     * notifyItemRangeRemoved(2, 1), then an empty-state update.
     */
    void removeConversation(ConversationItem convObj) {
        ConversationItem conv = convObj;
        AbstractConversationListFragment listFragment = fragment;
        NotificationHelper.getInstance().cancelNotifications(conv.jid);
        if (listFragment.presenter != null && listFragment.presenter.items != null && listFragment.presenter.items.size() != 0) {
            int tmpDeleteIdex = -1;
            for (Object o : listFragment.presenter.items) {
                if (o instanceof ConversationItem) {
                    if (TextUtils.equals(((ConversationItem) o).jid, conv.jid)) {
                        tmpDeleteIdex = listFragment.presenter.items.indexOf(o);
                        break;
                    }
                }
            }
            if (tmpDeleteIdex < 0 || tmpDeleteIdex >= listFragment.getItems().size()) {
                return;
            }

            if (listFragment.presenter != null && listFragment.presenter.items != null) {
                listFragment.presenter.items.remove(tmpDeleteIdex);
                listFragment.presenter.notifyItemRangeRemoved(tmpDeleteIdex, 1);
                listFragment.updateEmptyState();
                List<Object> items = listFragment.presenter.items;
            }
        }
    }
}
