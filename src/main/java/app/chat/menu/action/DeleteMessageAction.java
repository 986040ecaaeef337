/*
 * Menu action that deletes one message from its conversation through the chat thread service. The
 * delete runs on the io scheduler and its outcome is handled on the Android main thread. On
 * completion, each handler registered with the session's message dispatcher gets onMessageDeleted
 * with the message. On error, a short failure toast appears.
 */
package app.chat.menu.action;

import android.widget.Toast;

import app.chat.message.ChatMessageHandler;
import app.chat.message.ChatSessionManager;
import app.chat.message.MessageEventDispatcher;
import app.chat.message.model.BaseMessage;
import chat.model.ConversationItem;

import com.live.videochat.App;
import com.live.videochat.india.R;

import app.util3.ChatUtils;

import io.reactivex.CompletableObserver;

public class DeleteMessageAction extends MenuAction {

    public DeleteMessageAction(String label) {
        super(label);
    }

    @Override
    public void perform(ConversationItem thread, final BaseMessage message) {
        // Without both a conversation and a message there is nothing to delete, so the call
        // returns silently and shows no toast.
        if (thread == null || message == null) return;

        ChatUtils.getThread()
                .deleteMessage(thread.getThread(), message.fetchMessage())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        MessageEventDispatcher dispatcher = ChatSessionManager.getInstance().getMessageCacheHelper();
                        for (ChatMessageHandler handler : dispatcher.handlers) {
                            handler.onMessageDeleted(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(App.instance, App.instance.getResources().getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
