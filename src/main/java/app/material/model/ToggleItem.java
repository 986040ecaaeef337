/*
 * A MaterialItem whose own type field, 4 by default, and selected flag hide the inherited ones.
 */
package app.material.model;

public class ToggleItem extends MaterialItem {
    public int          type = 4;
    public int          level;
    public boolean      selected;

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
