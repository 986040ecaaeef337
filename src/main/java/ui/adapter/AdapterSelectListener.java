/*
 * Forwards every selection index to the adapter's onPageSelected, and canSelect always returns
 * true, so every index is allowed.
 */
package ui.adapter;

import app.select.SelectManager;

public final class AdapterSelectListener implements SelectManager.SelectFilter {
    public final ListPageAdapter adapter;

    public AdapterSelectListener(ListPageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean canSelect(int index) {
        adapter.onPageSelected(index);
        return true;
    }
}
