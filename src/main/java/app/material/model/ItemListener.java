package app.material.model;

public interface ItemListener {
    /**
     * Called with the entry whose state changed.
     */
    void onItemChanged(ListItem item);
}
