/*
 * Callback that receives one ListItem at a time.
 */
package app.gift.model;

public interface ItemConsumer {
    void accept(ListItem item);
}
