/*
 * Passes a long press on a received story-answer container, together with its message, to the
 * delegate's item listener when one is set.
 */
package chat.receiver;

import android.view.View;

import app.image2.ItemClickListener;

import chat.message.StoryQuestionMessage;

public final class ReceiverLongClickListener implements View.OnLongClickListener {

    public final ReceiverStoryQaDelegate adapter;
    public final StoryQuestionMessage message;

    @Override
    public final boolean onLongClick(View view) {
        ItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(message, view);
        }
        // False keeps the long press unconsumed, so a click may still follow on release.
        return false;
    }

    public ReceiverLongClickListener(ReceiverStoryQaDelegate adapter, StoryQuestionMessage message) {
        this.adapter = adapter;
        this.message = message;
    }
}
