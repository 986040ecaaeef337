/*
 * A list item carrying a time value; getType reports 1 unless the public field is changed.
 */
package app.material.model;

public class TimedItem implements ListItem {
    public int     type     = 1;
    public long    time;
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
