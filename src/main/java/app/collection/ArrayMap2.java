package app.collection;

import collection.BaseParamMap;
import eventparams.ParamMap;

/** An ArrayMap of event parameters; hashMapOf builds one from key, value, key, value, ... */
public class ArrayMap2<K, V> extends BaseParamMap<K, V> implements ParamMap<K, V> {

    public ArrayMap2() {
        super();
    }

    public ArrayMap2(int capacity) {
        super(capacity);
    }

    @SuppressWarnings("unchecked")
    public static <K, V> ArrayMap2<K, V> hashMapOf(Object... keysAndValues) {
        ArrayMap2<K, V> map = new ArrayMap2<>(keysAndValues.length / 2);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return map;
    }
}
