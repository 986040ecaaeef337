/*
 * Error handler for an RxJava chain. On any throwable it hides the loading indicator and then
 * closes the activity, and it drops the error itself.
 */
package app.profile.edit;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {
    public final ChatMessage chatMessage;

    public ErrorConsumer(ChatMessage profileEditFragment) {
        this.chatMessage = profileEditFragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        this.chatMessage.hideLoading();
        this.chatMessage.finishActivity();
    }
}
