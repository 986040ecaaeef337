/*
 * Runs after an answer is sent: it looks up or creates the chat thread for entityId and passes it
 * through ChatAnswerCreator, which adds the answer as a local message. The step and identify name
 * stored with that message are read from the ChatAnswerMessage when onSuccess runs, not when the
 * task is built.
 */
package app.chat.answer;

import app.callbacks.ConfigHandler;
import app.chat.message2.ChatComponents;
import app.chat.message3.ChatAnswerMessage;
import chat.message.StoryQuestionMessage;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import transport.DispatchCallback;

public final class AnswerSendTask implements StoryQuestionMessage.AnswerCallback {
    public final String answer;
    public final ActionCallback callback;
    public final String entityId;
    public final ChatAnswerMessage message;

    @Override
    public final void onSuccess() {

        String identifyName = null;
        int step = message.getStep();
        identifyName = message.getIdentifyName();

        // Stores the answer in the thread on an io thread, then reports back on the main thread
        ChatComponents.getInstance().getContactHelper().getOrCreateThread(entityId)
                .map(new ChatAnswerCreator(answer, step, identifyName, callback))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfigHandler.KIND_9, DispatchCallback.ON_ERROR);
    }

    /**
     * The argument order differs from the field order: entityId comes first, then answer, and
     * AnswerClickListener passes identifyName as entityId.
     */
    public AnswerSendTask(String entityId,  String answer, ChatAnswerMessage message,  ActionCallback callback) {

        this.entityId = entityId;
        this.answer = answer;
        this.message = message;
        this.callback = callback;
    }
}
