/*
 * Reloads the conversation list once the help-service thread has been fetched or created in
 * onLazyInit; the cast needs the fragment to be a ConversationListFragment.
 */
package app.chat.thread;

import functions.ResultConsumer;
public final class RefreshOnSuccessConsumer implements ResultConsumer<co.weldania.core.dao.Thread>
{
    public final ConversationListFragmentBase fragment;

    public RefreshOnSuccessConsumer(ConversationListFragmentBase fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void accept(co.weldania.core.dao.Thread help) throws Exception
    {
        ((ConversationListFragment) fragment).loadConversations();
    }
}
