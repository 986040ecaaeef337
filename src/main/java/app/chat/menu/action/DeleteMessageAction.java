package app.chat.menu.action;

import android.widget.Toast;

import app.chat.message.ChatMessageHandler;
import app.chat.message.ChatSessionManager;
import app.chat.message.MessageEventDispatcher;
import app.chat.message.model.BaseMessage;
import chat.model.ConversationItem;

import com.live.videochat.App;
import com.live.videochat.india.R;

import OooO0Oo.OooOoO.OooOo00_2;

import OooOO0.OooO0O0.OooO0o0_2;

/**
 * Deletes a message from its thread and then tells every registered handler.
 */
public class DeleteMessageAction extends MenuAction {

    public DeleteMessageAction(String label) {
        super(label);
    }

    @Override
    public void perform(ConversationItem thread, final BaseMessage message) {
        // Both a thread and a message are required; otherwise nothing happens.
        if (thread == null || message == null) return;

        OooOo00_2.ˎ()
                .deleteMessage(thread.getThread(), message.fetchMessage())
                .subscribeOn(OooOO0.OooO0O0.Oooo0o0.OooO00o.ʽ)
                .observeOn(OooOO0.OooO0O0.OooOoo.OooO0O0.OooO00o.ʻ())
                .subscribe(new OooO0o0_2() {
                    @Override
                    public void onSubscribe(OooOO0.OooO0O0.OooOooO.OooO0O0 d) {

                    }

                    @Override
                    public void onComplete() {
                        // Handlers are told only after the delete completes. On error the message
                        // stays and a toast reports the failure.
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
