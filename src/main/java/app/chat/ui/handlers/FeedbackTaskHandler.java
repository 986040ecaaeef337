package app.chat.ui.handlers;

import io.reactivex.functions.Consumer;

/** The daily feedback task came due: the chat screen shows its feedback prompt. */
public class FeedbackTaskHandler implements Consumer<Object> {
    public final MessageChatFragment fragment;

    public FeedbackTaskHandler(MessageChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object record) throws Exception {
        if (fragment.binding != null && record != null) {
            MessageChatFragment.feedbackPromptKeys.add(fragment.getFeedbackKey());
            fragment.setFeedbackVisible(true);
        }
    }
}
