/*
 * Callback contract that takes one stored chat Message, such as for parsing.
 */
package app.chat.message3;

import co.weldania.core.dao.Message;

public interface MessageConsumer {

    void accept(Message message);
}
