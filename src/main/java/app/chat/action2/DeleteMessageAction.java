package app.chat.action2;

import app.chat.message2.ChatComponents;
import app.chat.message2.ThreadListenerRegistry;

import app.chat.model.ChatMessage;

import chat.model2.ChatThreadItem;

import app.util3.ChatUtils;

import o0OOO0OO.OooO00o_2;

import o0OOOoOo.o00O0O0_2;

import o0OOO0O0.OooO0o_2;

import android.content.Context;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;

public final class DeleteMessageAction extends ActionBase {
    public DeleteMessageAction(String label) {
        super(label);
    }

    @Override
    public void perform(ChatThreadItem chatItem, ChatMessage message) {
        // A null thread item or message does nothing and gives no feedback.
        if (chatItem != null && message != null) {
            // Deletion runs on the scheduler passed to subscribeOn. DeleteCallback gets the result
            // on the scheduler passed to observeOn.
            ChatUtils.getThread().deleteMessage(chatItem.getThread(), message.getMessage()).subscribeOn(o00O0O0_2.ʽ).observeOn(OooO00o_2.ʻ()).subscribe(new DeleteCallback(message));
        }
    }

    public static final class DeleteCallback implements OooO0o_2 {
        public final ChatMessage message;

        public DeleteCallback(ChatMessage message) {
            this.message = message;
        }

        @Override
        public void onSubscribe(o0OOO0Oo.OooO0o_2 d) {
        }

        /**
         * On success, every listener in the media helper's list is told to remove this message.
         */
        @Override
        public void onComplete() {
            ChatComponents instance = ChatComponents.getInstance();
            ChatMessage message = this.message;
            for (ThreadListenerRegistry threadListenerRegistry : instance.getMediaHelper().listeners) {
                threadListenerRegistry.removeListener(message);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Failure only shows a toast; the listeners still hold the message.
            Context context = App.instance;
            Toast.makeText(context, context.getResources().getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
        }
    }

}
