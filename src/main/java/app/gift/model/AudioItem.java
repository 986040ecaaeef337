/*
 * List entry of view type 1 that carries a name, a time and a position, with its own selection
 * flag.
 */
package app.gift.model;

public final class AudioItem implements ListItem {
    public String name;
    public boolean selected;
    public long time;
    public int position;

    public final int getType() {
        return 1;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }
}
