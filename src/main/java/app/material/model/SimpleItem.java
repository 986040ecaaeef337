/*
 * A MaterialItem carrying text, whose own type field, 0 by default, and selected flag hide the
 * inherited ones.
 */
package app.material.model;

public class SimpleItem extends MaterialItem {
    public String  text;

    public int     type     = 0;
    public String  name;
    public int     level;
    public boolean selected;

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
