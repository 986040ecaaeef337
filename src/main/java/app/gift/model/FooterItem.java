/*
 * List entry of view type 6 that holds an index and a selection flag.
 */
package app.gift.model;

public final class FooterItem implements ListItem {
    public int index;
    public boolean selected;

    public final int getType() {
        return 6;
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
