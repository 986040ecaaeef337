/*
 * List entry of view type 4 that holds an index and a selection flag.
 */
package app.gift.model;

public final class HeaderItem implements ListItem {
    public int index;
    public boolean selected;

    public final int getType() {
        return 4;
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
