package app.material.model;

public class SwitchItem implements ListItem {
    /**
     * Type 6 tells switch entries apart from toggle entries, which use 4.
     */
    public int          type = 6;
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
