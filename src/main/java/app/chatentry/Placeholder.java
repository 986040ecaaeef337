package app.chatentry;

/**
 * Marks that an entry factory took its activity branch (GiftActivityFactory creates one only for
 * a gift activity and then builds the real entry from the response).
 */
public final class Placeholder {
}
