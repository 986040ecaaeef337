package collection;

import androidx.collection.ArrayMap;

/**
 * A small key-value map (an ArrayMap), as the API config holds its domain and port maps.
 */
public class KeyValueMap<K, V> extends ArrayMap<K, V> {
    public KeyValueMap() {
        super();
    }
}
