/*
 * Menu action that deletes a message from its thread in the background, then notifies each
 * listener registered on the media helper, or shows a failure toast if the delete errors. The
 * delete stream runs on the io scheduler and delivers its outcome on the Android main thread, so
 * DeleteCallback can touch listeners and show toasts directly.
 */
package app.chat.action2;

import app.chat.message2.ChatComponents;
import app.chat.message2.MessageListener;

import app.chat.model.ChatMessage;

import chat.model2.ChatThreadItem;

import app.util3.ChatUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.CompletableObserver;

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
        // Does nothing when either argument is null, so no callback fires in that case.
        if (chatItem != null && message != null) {
            // ignoreElements drops any emitted values, so only completion or an error reaches
            // DeleteCallback.
            ChatUtils.getThread().deleteMessage(chatItem.getThread(), message.getMessage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).ignoreElements().subscribe(new DeleteCallback(message));
        }
    }

    public static final class DeleteCallback implements CompletableObserver {
        public final ChatMessage message;

        public DeleteCallback(ChatMessage message) {
            this.message = message;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
        }

        @Override
        public void onComplete() {
            ChatComponents instance = ChatComponents.getInstance();
            ChatMessage message = this.message;
            // Listeners receive the message captured when the callback was built, not one re-read
            // from the thread.
            for (MessageListener listener : instance.getMediaHelper().listeners) {
                listener.onMessageDeleted(message);
            }
        }

        @Override
        public void onError(Throwable e) {
            Context context = App.instance;
            Toast.makeText(context, context.getResources().getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
        }
    }

}
