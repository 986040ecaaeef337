package co.weldania.core.dao.sorter;

import co.weldania.core.dao.Message;

import java.util.Comparator;

/**
 * 消息排序器
 */
public class MessageSorter implements Comparator<Message> {

    /** 顺序，升序 */
    public static final int ORDER_TYPE_ASC = 0;
    /** 倒叙，降序，默认 */
    public static final int ORDER_TYPE_DESC = 1;

    /**
     * The no-argument constructor keeps descending order, newest date first.
     */
    private int order = ORDER_TYPE_DESC;

    public MessageSorter(int order) {
        this.order = order;
    }

    public MessageSorter() {
    }

    @Override
    public int compare(Message o1, Message o2) {
        // In ascending mode, a null message or null date sorts before any dated message.
        if (order == ORDER_TYPE_ASC) {
            return compareAsc(o1, o2);
        }
        // Descending swaps the operands, so undated or null messages sort last.
        return compareAsc(o2, o1);
    }

    private static int compareAsc(Message a, Message b) {
        boolean noA = a == null || a.getDate() == null;
        boolean noB = b == null || b.getDate() == null;
        if (noA || noB) {
            return noA == noB ? 0 : (noA ? -1 : 1);
        }
        return a.getDate().compareTo(b.getDate());
    }
}
