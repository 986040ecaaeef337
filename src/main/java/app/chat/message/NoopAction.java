package app.chat.message;

import io.reactivex.functions.Action;

/**
 * Completion callback that does nothing. The helper argument is not kept.
 */
public class NoopAction implements Action {

    public NoopAction(MessageListHelper helper) {
    }

    @Override
    public void run() throws Exception {

    }
}
