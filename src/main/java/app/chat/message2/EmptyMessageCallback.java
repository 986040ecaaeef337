/*
 * MessageCallback whose onMessage does nothing; usable wherever a callback is required.
 */
package app.chat.message2;

import app.chat.callback.MessageCallback;

import co.weldania.core.dao.Message;

/**
 * 空实现类
 */
public class EmptyMessageCallback implements MessageCallback {

    @Override
    public void onMessage(Message message) {

    }
}
