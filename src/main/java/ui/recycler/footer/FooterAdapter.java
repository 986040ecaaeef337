/*
 * Works like CompositeAdapter, but footerFactory creates the footer holder on demand.
 * FooterListener hears once when that holder is created and again on each bind. Item ids equal
 * adapter positions, with stable ids turned on. getItemViewType falls back to type 0 for empty
 * items or a position outside the items.
 */
package ui.recycler.footer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple {@link RecyclerView.ViewHolder}.
 */
public class FooterAdapter<S extends BaseViewHolder<T>, T> extends RecyclerView.Adapter {

    private static final int HEADER_BASE = -2;
    public List<ViewTypeFactory<S>> factories;
    /**
     * When null there is no footer row and type -1 is never produced.
     */
    public ViewTypeFactory<S> footerFactory;
    public FooterListener<S> footerListener;
    public List<BaseViewHolder<Object>> headers;
    public List<Object> items;


    /**
     * @param factories view type
     * @param fac footer view factory
     * @param fl footer listener
     */
    public FooterAdapter(List<ViewTypeFactory<S>> factories,ViewTypeFactory<S> fac, FooterListener fl) {
        this.factories = factories;
        this.footerFactory = fac;
        this.footerListener = fl;
        headers = new ArrayList<>();
        // Ids are positions, so an item's id shifts whenever rows are inserted or removed before
        // it.
        setHasStableIds(true);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType <= HEADER_BASE) {
            return headers.get(HEADER_BASE - viewType);
        }
        if (viewType == -1) {
            // A new footer holder is made for each creation of type -1, and onCreateFooter
            // receives it.
            holder = footerFactory.createHolder(parent);
            if (footerListener != null) {
                footerListener.onCreateFooter((S) holder);
            }
        } else {
            holder = factories.get(viewType)
                .createHolder(parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder<Object> baseHolder = (BaseViewHolder<Object>) holder;
        if (getItemViewType(position) <= HEADER_BASE) {
            return;
        }
        if (getItemViewType(position) == -1) {
            // The footer is bound with its adapter position, not an item index, and null data;
            // onFooterUpdate then runs on each bind.
            baseHolder.bind(position, null);
            if (footerListener != null) {
                ((FooterListener)footerListener).onFooterUpdate((S) holder);
            }
            return;
        }
        int realPosition = position - headers.size();
        baseHolder.bind(realPosition, items.get(realPosition));
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // Example: with 3 headers, position 2 returns -4, and onCreateViewHolder maps that
            // back to index 2.
            return HEADER_BASE - position;
        }
        if (footerFactory != null && position == getItemCount() - 1) {
            return -1;
        }
        int realPosition = position - headers.size();
        if (items.isEmpty())
            return 0;
        // Guards positions past the items, which would otherwise make items.get throw.
        if (realPosition < 0 || realPosition >= items.size())
            return 0;
        Object item = items.get(realPosition);
        for (int i = 0; i < factories.size(); ++i) {
            if (factories.get(i)
                .matches(realPosition, item)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            return 0;
        }
        // Example: 4 items, a footer factory and 2 headers give 7 rows, and the footer sits at
        // position 6.
        return items.size() + (footerFactory == null ? 0 : 1) + headers.size();
    }
}
