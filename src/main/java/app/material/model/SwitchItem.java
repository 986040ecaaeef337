package app.material.model;

public class SwitchItem extends MaterialItem {
    public String       path;
    public int          code;

    /**
     * Type 1: a voice message (the chat's send switch: 0 text, 1 voice, 2 sticker, 3 gift, 4 image, 6 video).
     */
    public int          type = 1;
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
