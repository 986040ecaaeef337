/*
 * Completes a conversation delete started by deleteConversation. On success it refreshes
 * ChatManager, cancels push notifications for the thread's jid and removes the matching row from
 * the fragment's adapter with an item-removed notification; on failure it shows a short
 * delete-failed toast.
 */
package app.chat.thread;

import android.text.TextUtils;
import android.widget.Toast;

import com.live.videochat.india.R;

import java.util.List;

import app.chat.message4.ChatManager;
import io.reactivex.disposables.Disposable;
import chat.model2.ChatThreadItem;
import app.anchor.PushNotifier;
import io.reactivex.CompletableObserver;
import adapter.ItemAdapter;

// Helper class for deleteConversation
public final class DeleteConversationObserver implements CompletableObserver
{
    public final ConversationListFragmentBase fragment;
    public final ChatThreadItem conversation;

    public DeleteConversationObserver(ConversationListFragmentBase fragment, ChatThreadItem conversation)
    {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public final void onSubscribe(Disposable d) { }

    @Override
    public final void onComplete()
    {
        ChatManager.getInstance().refresh();

        PushNotifier.getInstance().cancelNotifications(conversation.jid);
        ItemAdapter mainAdapter = fragment.adapter;

        // Stays -1 when no row matches; the first ChatThreadItem with an equal jid wins, and
        // indexOf returns the position of the first element equal to it.
        int index = -1;

        if (mainAdapter != null && mainAdapter.items != null && mainAdapter.items.size() != 0)
        {
            for (Object o : fragment.adapter.items)
            {
                if (o instanceof ChatThreadItem && TextUtils.equals(((ChatThreadItem) o).jid, conversation.jid))
                {
                    index = fragment.adapter.items.indexOf(o);
                    break;
                }
            }

            // The index is checked against the current list before removal. notifyItemRemoved
            // updates just that row instead of rebinding the whole list, and updateEmptyState
            // shows the empty view once the last item is gone.
            if (index >= 0 && index < fragment.getConversations().size())
            {
                ItemAdapter adapter = fragment.adapter;

                if (adapter != null && adapter.items != null)
                {
                    adapter.items.remove(index);
                    fragment.adapter.notifyItemRemoved(index);
                    fragment.updateEmptyState();
                    List<Object> items = fragment.adapter.items;
                }
            }
        }
    }

    @Override
    public final void onError(Throwable e)
    {
        // Show toast to show delete error
        Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
    }
}
