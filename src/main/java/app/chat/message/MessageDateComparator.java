/*
 * Sorts chat message wrappers chronologically by their DAO message dates, comparing epoch
 * milliseconds.
 */
package app.chat.message;

import app.chat.message.model.BaseMessage;

import java.util.Comparator;

/**
 * Orders messages by date, oldest first.
 */
public class MessageDateComparator implements Comparator {

    public MessageDateComparator(MessageListHelper helper) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        BaseMessage first = (BaseMessage) o1;
        BaseMessage second = (BaseMessage) o2;

        // diff is second minus first; positive means first is older and sorts ahead. E.g. 1000 and
        // 2000 give diff 1000 and -1.
        long diff = second.fetchMessage().getDate().getMillis() - first.fetchMessage().getDate().getMillis();
        if (diff > 0) {
            return -1;
        } else if (diff < 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
