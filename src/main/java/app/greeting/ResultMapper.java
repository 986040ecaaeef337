package app.greeting;

import app.chat.message2.MessageUtils;

import chat.model.MessageDraft;

import o0OOO0oO.Oooo000_2;

/**
 * Maps a MessageDraft to its view model; other types throw ClassCastException.
 */
public final class ResultMapper implements Oooo000_2 {

    @Override
    public final Object apply(Object target) throws Exception {
        return MessageUtils.toViewModel(((MessageDraft) target).message);
    }
}
