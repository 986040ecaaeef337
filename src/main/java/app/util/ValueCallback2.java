/*
 * Generic callback that delivers one value of type T.
 */
package app.util;

public interface ValueCallback2<T> {

    void onValue(T t);

}
