/*
 * Callback that receives one result as a string-valued holder.
 */
package app.billing.callback;

import app.billing.model.Holder;

public interface ResultCallback {
    void onResult(Holder<String> holder);
}
