package app.material.model;

public interface PropListener extends ItemListener {
    /**
     * The extra callback that only prop listeners receive.
     */
    void onReset();

    /** The gift panel is about to open the recharge page for the selected prop. */
    default void prepareRecharge() {
    }
}
