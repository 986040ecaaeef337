/*
 * Callback contract: implementers receive each delivered Message through onMessage.
 */
package app.chat.callback;

import co.weldania.core.dao.Message;

/**
 * 消息回调
 */
public interface MessageCallback {

    void onMessage(Message message);
}
