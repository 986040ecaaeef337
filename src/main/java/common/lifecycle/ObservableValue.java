package common.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * A value screens observe for as long as they live (LiveData semantics).
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    public ObservableValue() {
        super();
    }

    public ObservableValue(T value) {
        super(value);
    }
}
