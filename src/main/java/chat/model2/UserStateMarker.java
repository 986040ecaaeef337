/*
 * Empty marker type; it declares no fields or methods at all.
 */
package chat.model2;

public final class UserStateMarker {
}
