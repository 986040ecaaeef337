/*
 * Orders threads by the values returned from lastMessageAddedDate(). The default is reversed
 * natural order, and passing ORDER_TYPE_ASC gives natural order.
 */
package co.weldania.core.dao.sorter;

import java.util.Comparator;

public class ThreadsSorter implements Comparator<co.weldania.core.dao.Thread> {

    /**
     * 0 升序
     */
    public static final int ORDER_TYPE_ASC = 0x00;
    /**
     * 1 降序
     */
    public static final int ORDER_TYPE_DESC = 0x01;

    public int order = ORDER_TYPE_DESC;

    public ThreadsSorter() {
    }

    /**
     * @param order 0升序，1降序
     */
    public ThreadsSorter(int order) {
        this.order = order;
    }

    @Override
    public int compare(co.weldania.core.dao.Thread o1, co.weldania.core.dao.Thread o2) {

        // Any order other than 0, such as 5, falls through to descending by swapping the operands.
        if (order == ORDER_TYPE_ASC)
            return o1.lastMessageAddedDate().compareTo(o2.lastMessageAddedDate());
        else
            return o2.lastMessageAddedDate().compareTo(o1.lastMessageAddedDate());
    }
}
