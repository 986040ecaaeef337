package common.live;

import androidx.lifecycle.Observer;

/**
 * Observes an {@link common.lifecycle.ObservableValue} or {@link ObservableData} for a lifecycle:
 * {@link #onChanged(Object)} gets each value.
 */
public interface Callback<T> extends Observer<T> {
}
