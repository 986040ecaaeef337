package storage;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: the event store's failure to reach its database (DataTransport's synchronization exception).
public class CacheManager extends RuntimeException {
    public CacheManager(String message, Throwable cause) {
        super(message, cause);
    }
}
