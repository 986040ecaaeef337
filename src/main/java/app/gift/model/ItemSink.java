/*
 * Subtype of ItemConsumer that adds no methods of its own.
 */
package app.gift.model;

public interface ItemSink extends ItemConsumer {
}
