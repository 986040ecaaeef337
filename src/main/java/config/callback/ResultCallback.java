/*
 * Generic two-outcome callback: onSuccess receives the result, onFailure the error.
 */
package config.callback;

public interface ResultCallback<T> {

  void onSuccess(T t);

  void onFailure(Throwable error);
}
