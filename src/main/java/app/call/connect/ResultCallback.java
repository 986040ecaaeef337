/*
 * Once the Boolean value arrives, opens the payment panel through
 * BaseCallFragment.showPaymentPanel with the captured fragment, text and callback; the value
 * itself does not change what happens.
 */
package app.call.connect;

import app.util.ValueCallback2;

public class ResultCallback implements ValueCallback2 {
    public final BaseCallFragment host;
    public final String val$s;
    public final ValueCallback2 val$callback;

    public ResultCallback(BaseCallFragment fragment, String text, ValueCallback2 callback) {
        this.host = fragment;
        this.val$s = text;
        this.val$callback = callback;
    }

    @Override
    public void onValue(Object o) {
        Boolean valid = (Boolean) o;
        BaseCallFragment.showPaymentPanel(this.host, this.val$s, this.val$callback);
    }
}
