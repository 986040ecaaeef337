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
        // In ascending mode, a null message or null date on either side always returns -1.
        if (order == ORDER_TYPE_ASC) {
            return o1 != null && o2 != null && o1.getDate() != null && o2.getDate() != null ? o1.getDate().compareTo(o2.getDate()) : -1;
        }
        // Descending swaps the operands. A null message gives 1, and a null date on non-null
        // messages gives -1.
        return o1 != null && o2 != null ? o1.getDate() != null && o2.getDate() != null ? o2.getDate().compareTo(o1.getDate()) : -1 : 1;
    }
}
