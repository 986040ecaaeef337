package encoding;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.TaskDispatcher), which no registry serves: a failure to encode an upload body (the encoder library's encoding exception).
public class TransportException extends RuntimeException {
    public TransportException(String message) {
        super(message);
    }
}
