/*
 * Success consumer for the help-service thread lookup in onLazyInit; the emitted thread is only
 * cast, and then the conversation list is reloaded.
 */
package app.chat.messagelist;

import io.reactivex.functions.Consumer;
public class ThreadRefreshConsumer implements Consumer {
    public final AbstractConversationListFragment fragment;

    public ThreadRefreshConsumer(AbstractConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) o;
        ((MessageListFragment) fragment).loadConversations();
    }
}
