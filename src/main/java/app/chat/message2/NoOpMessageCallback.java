/*
 * Another MessageCallback with an empty onMessage, behaving the same as EmptyMessageCallback.
 */
package app.chat.message2;

import app.chat.callback.MessageCallback;

import co.weldania.core.dao.Message;

/**
 * 无操作
 */
public class NoOpMessageCallback implements MessageCallback {

    @Override
    public void onMessage(Message message) {

    }
}
