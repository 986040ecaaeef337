package send;

/** How a chat item is sent: isEnabled() is true when it went out as a free message. */
public interface SendOptions {
    boolean isEnabled();
}
