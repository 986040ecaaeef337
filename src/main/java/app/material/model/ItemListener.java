package app.material.model;

public interface ItemListener {
    /**
     * Called with the entry whose state changed.
     */
    void onItemChanged(ListItem item);

    /** A sticker or other send item picked in a chat panel (EmojisView). */
    default void onItemChosen(MaterialItem item) {
        onItemChanged(item);
    }

    /** A gift picked in the chat gift panel (MessageGiftsView). */
    default void sendGift(PropItem item) {
        onItemChanged(item);
    }
}
