/*
 * Empty marker interface that declares no methods, so implementing it adds no behaviour.
 */
package app.chat.item2;

public interface ItemMarker {

}
