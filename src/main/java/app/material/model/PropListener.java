package app.material.model;

public interface PropListener extends ItemListener {
    /**
     * The extra callback that only prop listeners receive.
     */
    void onReset();
}
