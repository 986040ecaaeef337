/*
 * One-method callback, onRefresh, taking no arguments and returning nothing.
 */
package app.account;

public interface RefreshCallback {

    void onRefresh();
}
