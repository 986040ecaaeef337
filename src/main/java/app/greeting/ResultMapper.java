/*
 * Rx mapper that turns a MessageDraft into the view model of its inner message through
 * MessageUtils.
 */
package app.greeting;

import app.chat.message2.MessageUtils;

import chat.model.MessageDraft;

import io.reactivex.functions.Function;

public final class ResultMapper implements Function {

    @Override
    public final Object apply(Object target) throws Exception {
        return MessageUtils.toViewModel(((MessageDraft) target).message);
    }
}
