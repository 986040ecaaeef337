/*
 * One-method callback that delivers a single int result to its caller.
 */
package app.account;

public interface IntCallback {

    void onResult(int result);
}
