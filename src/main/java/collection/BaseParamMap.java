package collection;

import androidx.collection.ArrayMap;

import eventparams.ParamMap;
import params.EventParams;

/**
 * A small map for event and request parameters (an ArrayMap: compact for a few entries).
 */
public class BaseParamMap<K, V> extends ArrayMap<K, V> implements EventParams<K, V>, ParamMap<K, V> {

    public BaseParamMap() {
        super();
    }

    public BaseParamMap(int capacity) {
        super(capacity);
    }
}
