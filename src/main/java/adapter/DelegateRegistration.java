package adapter;

/** The {@link BinderFlow} under the name the chat list uses. */
public class DelegateRegistration<T> extends BinderFlow<T> {
    public DelegateRegistration(ItemAdapter adapter, Class<? extends T> itemClass) {
        super(adapter, itemClass);
    }
}
