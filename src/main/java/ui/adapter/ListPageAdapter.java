/*
 * Base adapter that owns a SelectManager wired back to itself; AdapterSelectListener calls the
 * subclass's onPageSelected on each canSelect check.
 */
package ui.adapter;

import java.util.List;

import app.select.SelectManager;

import adapter.ItemAdapter;

public abstract class ListPageAdapter extends ItemAdapter {
    public SelectManager loader;

    public ListPageAdapter(List list, int type) {
        // The type argument goes only to SelectManager; the superclass always gets 1.
        super(list, 1);
        loader = new SelectManager(type, this, new AdapterSelectListener(this));
    }

    public abstract void onPageSelected(int position);
}
