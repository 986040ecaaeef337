package app.quickmatch.pool;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out items from two buckets that are refilled in turn.
 *
 */
public class BucketPool<K> {

    public SparseArray<List<K>> buckets = new SparseArray<>();

    public int activeBucket = -1;

    public final PoolListener listener;

    public final Object lock = new Object();

    public BucketPool(PoolListener listener) {
        this.listener = listener;
        buckets.put(0, new ArrayList<K>());
        buckets.put(1, new ArrayList<K>());
    }

    /**
     * The first refill fills bucket 0 and makes it active. Later refills replace only the inactive
     * bucket, so the active one keeps draining undisturbed.
     */
    public void refill(List<K> data) {
        synchronized(lock) {
            if (activeBucket == -1) {
                activeBucket = 0;
                buckets.get(0).addAll(data);
            } else if (activeBucket == 0) {
                buckets.get(1).clear();
                buckets.get(1).addAll(data);
            } else {
                buckets.get(0).clear();
                buckets.get(0).addAll(data);
            }
        }
    }

    public List<K> take(int count) {
        synchronized (lock) {
            // Before any refill, the listener is notified and nothing is returned.
            if (activeBucket == -1) {
                listener.onPoolEmpty();
                return new ArrayList<>();
            }

            List<K> result = new ArrayList<>();
            // Takes what is left when fewer than count remain.
            if (count > buckets.get(activeBucket).size()) {
                // take all that is left
                count = buckets.get(activeBucket).size();
            }

            for (int i = 0; i < count; i++) {
                result.add(buckets.get(activeBucket).get(i));
            }
            for (int i = 0; i < count; i++) {
                buckets.get(activeBucket).remove(result.get(i));
            }
            // When the active bucket drains, switch to the other bucket before notifying. A refill
            // made from the listener then goes into the bucket just emptied. The lock is
            // reentrant, so this works on the same thread.
            if (buckets.get(activeBucket).isEmpty()) {
                if (activeBucket == 0) {
                    activeBucket = 1;
                    listener.onPoolEmpty();
                } else {
                    activeBucket = 0;
                    listener.onPoolEmpty();
                }
            }
            return result;
        }
    }

    /**
     * Notified when nothing has been added yet or when the active bucket has run out.
     */
    public interface PoolListener {
        /**
         * Called after the pool has already switched to the other bucket, if one was active.
         */
        void onPoolEmpty();
    }
}
