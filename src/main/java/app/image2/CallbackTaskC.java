/*
 * Chat action that, on perform, calls resolve on the resolver handed to its constructor and does
 * nothing else.
 */
package app.image2;

import callback.Resolver;

import app.chat.model.ChatMessage;

import app.chat.action2.ActionBase;

import chat.model2.ChatThreadItem;

public final class CallbackTaskC extends ActionBase {
    /**
     * Null is accepted and simply skipped by perform.
     */
    public final Resolver callback;

    @Override
    public final void perform(ChatThreadItem item, ChatMessage message) {
        Resolver callback = this.callback;
        if (callback != null)
            callback.resolve();
    }

    public CallbackTaskC(String actionName, Resolver callback) {
        super(actionName);
        this.callback = callback;
    }
}
