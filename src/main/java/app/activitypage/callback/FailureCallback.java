/*
 * Callback that receives a failure message and also exposes the integer state inherited from
 * StateProvider.
 */
package app.activitypage.callback;

public interface FailureCallback extends StateProvider {
  void onFailed(String errorMessage);
}
