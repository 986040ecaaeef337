package common.live;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

import common.lifecycle.Callback;
import common.lifecycle.ObservableValue;

/**
 * An observable value that can also be followed without a lifecycle: {@link #register} gets
 * every later value (and the current one, when set) until {@link #unregister}. Values are set on
 * the main thread (setValue) or posted to it (postValue).
 */
public class ObservableData<T> extends ObservableValue<T> {

    private final Map<Callback<T>, Observer<T>> registered = new HashMap<>();

    public ObservableData() {
        super();
    }

    public ObservableData(T value) {
        super(value);
    }

    public void register(final Callback<T> callback) {
        if (callback == null || registered.containsKey(callback)) {
            return;
        }
        Observer<T> observer = callback::onResult;
        registered.put(callback, observer);
        observeForever(observer);
    }

    public void unregister(Callback<T> callback) {
        Observer<T> observer = registered.remove(callback);
        if (observer != null) {
            removeObserver(observer);
        }
    }
}
