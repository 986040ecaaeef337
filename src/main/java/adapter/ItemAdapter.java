package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over a list of mixed items: each item class is registered with the binder
 * that shows it ({@link BaseItemAdapter}), or with several binders and a selector that picks one
 * per item ({@link BinderFlow}). The view type of a row is the index of its registration.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The rows; callers read and replace it directly, so it stays a plain list. */
    public List items;

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<BaseItemAdapter> binders = new ArrayList<>();
    private final List<TypeSelector> selectors = new ArrayList<>();

    public ItemAdapter() {
        this(Collections.emptyList());
    }

    public ItemAdapter(List items) {
        this.items = items;
    }

    /** With room for that many registrations at first. */
    public ItemAdapter(List items, int initialCapacity) {
        this(items);
        ((ArrayList<Class<?>>) classes).ensureCapacity(initialCapacity);
    }

    /** One binder for every item of the class (an earlier registration of the class is replaced). */
    public void register(Class<?> itemClass, BaseItemAdapter binder) {
        int index;
        while ((index = classes.indexOf(itemClass)) >= 0) {
            classes.remove(index);
            binders.remove(index);
            selectors.remove(index);
        }
        addType(itemClass, binder, null);
    }

    public void registerType(Class<?> itemClass, BaseItemAdapter binder) {
        register(itemClass, binder);
    }

    public void registerDelegate(Class<?> itemClass, BaseItemAdapter binder) {
        register(itemClass, binder);
    }

    /** Several binders for the class; fill the returned registration's binders and selector. */
    public <T> DelegateRegistration<T> registerMany(Class<? extends T> itemClass) {
        return new DelegateRegistration<>(this, itemClass);
    }

    public <T> DelegateRegistration<T> registerType(Class<? extends T> itemClass) {
        return registerMany(itemClass);
    }

    /** Only registers the class; its binders follow through a {@link BinderFlow}. */
    public void register(Class<?> itemClass) {
        int index;
        while ((index = classes.indexOf(itemClass)) >= 0) {
            classes.remove(index);
            binders.remove(index);
            selectors.remove(index);
        }
    }

    public void prepareRegistration(Class<?> itemClass) {
        register(itemClass);
    }

    void addType(Class<?> itemClass, BaseItemAdapter binder, TypeSelector selector) {
        binder.adapter = this;
        classes.add(itemClass);
        binders.add(binder);
        selectors.add(selector);
    }

    /** Replaces the rows and redraws the list (callers that set rows on a shown list, such as the lucky draw's prizes, notify nothing themselves). */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void submitItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return typeIndexOf(items.get(position));
    }

    /** The registration index for the item; a class not registered throws. */
    public int typeIndexOf(Object item) {
        int index = classes.indexOf(item.getClass());
        if (index < 0) {
            for (int i = 0; i < classes.size(); i++) {
                if (classes.get(i).isAssignableFrom(item.getClass())) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        TypeSelector selector = selectors.get(index);
        if (selector == null) {
            return index;
        }
        Class<?> binderClass = selector.resolveClass(item);
        Class<?> itemClass = classes.get(index);
        for (int i = index; i < classes.size(); i++) {
            if (classes.get(i) == itemClass && binders.get(i).getClass() == binderClass) {
                return i;
            }
        }
        throw new IllegalStateException("Binder " + binderClass + " is not registered for " + itemClass.getName());
    }

    public BaseItemAdapter getBinder(int viewType) {
        return binders.get(viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public long getItemId(int position) {
        Object item = items.get(position);
        return binders.get(getItemViewType(position)).getItemId(item);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        binders.get(holder.getItemViewType()).onViewRecycled(holder);
    }
}
