package app.ui.dialog2.multitype.binder;

import adapter.BinderFlow;
import adapter.ItemAdapter;

/**
 * Registers one item class with several binders of an {@link ItemAdapter}; the type selector
 * set on it picks the binder per item (sent or received message, VIP or plain sku, ...).
 */
public class MessageBinder<T> extends BinderFlow<T> {

    public MessageBinder(ItemAdapter adapter, Class<? extends T> itemClass) {
        super(adapter, itemClass);
    }
}
