/*
 * Reloads the conversation list when fetching or creating the help-service thread fails, so the
 * list still loads; the cast needs the fragment to be a ConversationListFragment.
 */
package app.chat.thread;

import functions.ResultConsumer;
public final class RefreshOnErrorConsumer implements ResultConsumer<Throwable>
{
    public final ConversationListFragmentBase fragment;

    public RefreshOnErrorConsumer(ConversationListFragmentBase fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception
    {
        ((ConversationListFragment) fragment).loadConversations();
    }
}
