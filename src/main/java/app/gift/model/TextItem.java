/*
 * List entry of view type 0 that carries a text, a position and a selection flag.
 */
package app.gift.model;

public final class TextItem implements ListItem {
    public String text;
    public boolean selected;
    public int position;

    public final int getType() {
        return 0;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }
}
