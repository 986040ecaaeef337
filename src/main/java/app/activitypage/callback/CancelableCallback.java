/*
 * Contract for objects that report whether they are cancelable and handle dismissal.
 */
package app.activitypage.callback;

public interface CancelableCallback {

  boolean isCancelable();

  void onDismiss();
}
