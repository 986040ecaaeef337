package app.material.model;

/** A chat screen that sends the items its panels pick (text, voice, sticker, gift, image, video). */
public interface OnMaterialSendListener extends ItemListener {
    void onItemClick(MaterialItem item);

    @Override
    default void onItemChanged(ListItem item) {
        if (item instanceof MaterialItem) {
            onItemClick((MaterialItem) item);
        }
    }
}
