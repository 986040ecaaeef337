/*
 * Runs the menu action at a fixed row position against the session's current conversation and the
 * adapter's message, then dismisses the popup. Dismissal happens as soon as perform returns, even
 * when the action's work is still running asynchronously.
 */
package app.chat.menu.action;

import android.view.View;

import app.chat.message.ChatSessionManager;
import chat.model.ConversationItem;

public class MenuItemClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;

    public MenuItemClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MenuAction action = adapter.items.get(position);
        ConversationItem thread = ChatSessionManager.getInstance().currentThread;
        action.perform(thread, adapter.listener);
        adapter.popupWindow.dismiss();
    }
}
