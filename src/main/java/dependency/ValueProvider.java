package dependency;

/**
 * Provides a value on demand.
 */
public interface ValueProvider {

    Object get();
}
