package adapter;

/** A {@link TypeSelector} under the name the chat list registrations use. */
public interface ClassResolver extends TypeSelector {
}
