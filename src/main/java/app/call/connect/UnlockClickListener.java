/*
 * Handles a tap on the paid private-video unlock: it logs the tap, then either shows the coins
 * view when gems fall short or unlocks with coins.
 */
package app.call.connect;

import app.account.AccountManager;
import app.analytics3.EventTracker;

import android.view.View;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class UnlockClickListener implements View.OnClickListener {
    public final BaseCallFragment host;
    public final VCProto.VPBProp prop;

    public UnlockClickListener(BaseCallFragment fragment, VCProto.VPBProp unlockProp) {
        this.host = fragment;
        this.prop = unlockProp;
    }

    @Override
    public void onClick(View view) {
        EventTracker.logUnlockPrivateVideoPaid(this.host.messageItem, this.host.peerJid,
                "video_chat");
        // The shortfall is the prop's gemsPrice minus the gems balance: a price of 100 with a
        // balance of 60 needs 40 and opens the coins view, while a balance of 100 or more gives 0
        // or less and unlocks directly.
        long needCoins = this.prop.gemsPrice - AccountManager.getInstance().getGemsBalance();
        if (needCoins > 0) {
            this.host.showCoinsView("", new SetCoinsCallback(this, needCoins));
        } else {
            this.host.unlockWithCoins(new UnlockCallback(this));
        }
    }
}
