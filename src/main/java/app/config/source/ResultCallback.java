/*
 * Carries a fetch outcome back to the caller, either a result body or an error.
 */
package app.config.source;

public interface ResultCallback<T> {
    void onSuccess(T body);
    void onError(Throwable err);
}
