/*
 * Selection filter that lets any position be chosen; canSelect only checks that an adapter was
 * supplied and throws if it is null.
 */
package app.select;

import java.util.Objects;

public final class PermissiveSelectFilter implements SelectManager.SelectFilter {

    public final SelectableAdapter adapter;

    public PermissiveSelectFilter(SelectableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean canSelect(int position) {
        Objects.requireNonNull(adapter);
        return true;
    }
}
