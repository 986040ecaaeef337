package reactive;

import io.reactivex.Observer;

/**
 * Receives a stream's values, its end or its error (an Rx Observer).
 */
public interface FileEmitter<T> extends Observer<T> {
}
