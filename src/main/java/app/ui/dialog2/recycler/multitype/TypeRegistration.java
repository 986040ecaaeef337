package app.ui.dialog2.recycler.multitype;

import adapter.BinderFlow;
import adapter.ItemAdapter;
import adapter.TypeSelector;

/** One item class shown by several binders, under the name the live chat's adapter uses. */
public class TypeRegistration<T> extends BinderFlow<T> {
    public TypeRegistration(ItemAdapter adapter, Class<? extends T> itemClass) {
        super(adapter, itemClass);
    }

    public void withSelector(TypeSelector selector) {
        withLinker(selector);
    }
}
