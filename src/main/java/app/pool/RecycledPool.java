package app.pool;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of items kept in a SparseArray, keyed by type.
 *
 * @param <K> the type of the pooled items
 */
public final class RecycledPool<K> {

    public final Object lock = new Object();

    public SparseArray<List<K>> pool = new SparseArray<>();

    public final PoolListener listener;

    /**
     * Starts at -1, which has no list; only keys 0 and 1 are filled, and SparseArray.get returns
     * null for any other key.
     */
    public int activeType = -1;

    public RecycledPool(PoolListener listener) {
        this.listener = listener;

        // one list each for type 0 and type 1
        pool.put(0, new ArrayList<K>());
        pool.put(1, new ArrayList<K>());
    }

    public interface PoolListener {
        void onPoolEmpty();
    }
}
