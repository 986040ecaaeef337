/*
 * A RecyclerView adapter that lays out header holders, then items, then an optional footer. The
 * view type encodes the row kind: header index i becomes -2 - i, the footer is -1, and an item
 * gets the index of the first factory whose matches accepts it. Header and footer holders are
 * built in advance and returned unchanged from onCreateViewHolder, while item holders come from
 * the chosen factory. Only items are bound.
 */
package ui.recycler.footer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple {@link RecyclerView.ViewHolder}.
 */
public class CompositeAdapter<S extends BaseViewHolder<T>, T> extends RecyclerView.Adapter {

    /**
     * Header types count down from here: header 0 is -2 and header 1 is -3, so HEADER_BASE -
     * viewType gives back the index.
     */
    private static final int HEADER_BASE =  -2;
    private static final int FOOTER = -1;

    public List<ViewTypeFactory<S>> factories;
    public BaseViewHolder<Object> footer;
    public List<BaseViewHolder<Object>> headers;
    /**
     * Null until a caller assigns it; getItemCount treats null as empty.
     */
    public List<Object> items;

    public CompositeAdapter(List<ViewTypeFactory<S>> factories) {
        this.factories = factories;
        headers = new ArrayList<>();
    }

    /**
     * @param factories view type
     * @param footer footer view, may be null
     */
    public CompositeAdapter(List<ViewTypeFactory<S>> factories, View footer) {
        this.factories = factories;
        if (footer != null) {
            this.footer = new BaseViewHolder<Object>(footer) {
                @Override
                public void bind(int position, Object Data) {

                }
            };
        }
        headers = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= HEADER_BASE) {
            // Example: viewType -3 gives index -2 - (-3) = 1.
            return headers.get(HEADER_BASE - viewType);
        }
        if (viewType == FOOTER) {
            return footer;
        }

        return factories.get(viewType)
            .createHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder<Object> baseHolder = (BaseViewHolder<Object>) holder;
        // Headers and the footer are prebuilt views and get no bind call.
        if (getItemViewType(position) <= HEADER_BASE || getItemViewType(position) == FOOTER) {
            return;
        }
        // Example: with 2 headers, position 5 binds items index 3.
        int realPosition = position - headers.size();
        baseHolder.bind(realPosition, items.get(realPosition));
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_BASE - position;
        }
        // The footer always takes the last position, after every item.
        if (footer != null && position == getItemCount() - 1) {
            return FOOTER;
        }
        int realPosition = position - headers.size();
        Object item = items.get(realPosition);
        for (int i = 0; i < factories.size(); ++i) {
            if (factories.get(i)
                .matches(realPosition, item)) {
                return i;
            }
        }
        // Items that no factory matches fall back to factory 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        // With no items the headers and footer are hidden as well.
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size() + (footer == null ? 0 : 1) + headers.size();
    }

}
