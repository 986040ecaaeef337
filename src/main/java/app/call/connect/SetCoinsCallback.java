/*
 * After the coins view reports back, sets the call's coinsHelper to the shortfall computed by
 * UnlockClickListener, whatever Boolean was reported.
 */
package app.call.connect;

import app.util.ValueCallback2;

public class SetCoinsCallback implements ValueCallback2 {
    public final UnlockClickListener this$1;
    public final long val$needCoins;

    public SetCoinsCallback(UnlockClickListener listener, long needCoins) {
        this.this$1 = listener;
        this.val$needCoins = needCoins;
    }

    @Override
    public void onValue(Object o) {
        Boolean showed = (Boolean) o;
        this.this$1.host.callBinding.coinsHelper.setNeedCoins(this.val$needCoins);
    }
}
