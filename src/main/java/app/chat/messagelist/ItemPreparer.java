/*
 * Stateless mapping step used by applyItems: it refreshes each item's display fields through
 * prepareItems and passes the same list on.
 */
package app.chat.messagelist;

import io.reactivex.functions.Function;

import java.util.List;

public final class ItemPreparer implements Function {

    public static final ItemPreparer INSTANCE = new ItemPreparer();

    private ItemPreparer() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        List list;
        list = (List) value;
        AbstractConversationListFragment.prepareItems(list);
        return list;
    }
}
