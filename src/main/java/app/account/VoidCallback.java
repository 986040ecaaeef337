/*
 * Single-method callback invoked through onComplete, carrying no arguments.
 */
package app.account;

public interface VoidCallback {
    void onComplete();
}
