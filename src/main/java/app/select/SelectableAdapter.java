/*
 * Adapter base that builds its own SelectManager in the given mode, with a filter that allows any
 * position.
 */
package app.select;

import java.util.List;

import adapter.ItemAdapter;

public abstract class SelectableAdapter extends ItemAdapter {

    public SelectManager selector;

    public SelectableAdapter(List items, int selectMode) {
        super(items, 1);
        selector = new SelectManager(selectMode, this, new PermissiveSelectFilter(this));
    }
}
