/*
 * One-method callback signalling that an operation has finished, carrying no result.
 */
package app.account;

public interface CompleteCallback {

    void onComplete();
}
