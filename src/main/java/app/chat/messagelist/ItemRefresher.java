/*
 * Stateless mapping function that hands a list to MessageListFragment.prepareAll and returns that
 * same list object for the next step.
 */
package app.chat.messagelist;

import io.reactivex.functions.Function;

import java.util.List;

public final class ItemRefresher implements Function {

    public static final ItemRefresher INSTANCE = new ItemRefresher();

    private ItemRefresher() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        List list = (List) value;
        MessageListFragment.prepareAll(list);
        return list;
    }
}
