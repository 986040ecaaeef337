package adapter;

/**
 * One item class shown by several binders: fill {@link #binders}, then name the selector that
 * picks one binder class per item ({@link #withLinker}); only then are the binders registered.
 */
public class BinderFlow<T> {
    public final ItemAdapter adapter;
    public final Class<? extends T> itemClass;
    public BaseItemAdapter[] binders;

    public BinderFlow(ItemAdapter adapter, Class<? extends T> itemClass) {
        this.adapter = adapter;
        this.itemClass = itemClass;
    }

    public void withLinker(TypeSelector selector) {
        for (BaseItemAdapter binder : binders) {
            adapter.addType(itemClass, binder, selector);
        }
    }

    public void setTypeResolver(TypeSelector selector) {
        withLinker(selector);
    }

    public void setTypeSelector(TypeSelector selector) {
        withLinker(selector);
    }

    /** A selector written as a lambda: the binder class for an item. */
    public interface Linker<T> {
        Class<?> select(T item);
    }

    public void setTypeSelector(final Linker<T> linker) {
        withLinker(new TypeSelector() {
            @Override
            public Class resolveClass(Object item) {
                return linker.select((T) item);
            }
        });
    }
}
