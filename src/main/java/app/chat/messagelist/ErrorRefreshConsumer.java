/*
 * Error consumer for the help-service thread lookup in onLazyInit: it ignores the error and
 * reloads the conversation list anyway.
 */
package app.chat.messagelist;

import io.reactivex.functions.Consumer;
public class ErrorRefreshConsumer implements Consumer {
    public final AbstractConversationListFragment fragment;

    public ErrorRefreshConsumer(AbstractConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        ((MessageListFragment) fragment).loadConversations();
    }
}
