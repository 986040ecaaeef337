/*
 * Callback contract for receiving an entity id string.
 */
package app.chat.flags;

public interface EntityIdSetter {
    void setEntityID(String entityId);
}
