/*
 * Sorts chat messages oldest first: for dates 1000 and 2000 the difference 2000 - 1000 is
 * positive, so -1 puts the older one ahead.
 */
package app.chat.message2;

import java.util.Comparator;

import app.chat.model.ChatMessage;

public final class MessageDateComparator implements Comparator<ChatMessage> {
    @Override
    public final int compare(ChatMessage ChatMessage, ChatMessage ChatMessage1) {
        long timeDiff = ChatMessage1.getMessage().getDate().getMillis() - ChatMessage.getMessage().getDate().getMillis();
        if (timeDiff > 0) {
            return -1;
        }
        return timeDiff < 0 ? 1 : 0;
    }
}
