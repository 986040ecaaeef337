package params;

import java.util.Map;

/**
 * The parameters of an analytics event: names to values.
 */
public interface EventParams<K, V> extends Map<K, V> {
}
