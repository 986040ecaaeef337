package adapter;

/** A {@link TypeSelector} under the name the chat-mode registrations use. */
public interface TypeLinker extends TypeSelector {
}
