/*
 * An ItemConsumer that can also be asked to refresh.
 */
package app.gift.model;

public interface ItemRefresher extends ItemConsumer {
    void refresh();
}
