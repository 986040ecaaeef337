package callback;

/**
 * Told when the work it waits for is done.
 */
public interface Resolver {

    void resolve();
}
