package app.login.phonebind.accountkit;

import OooO0o.OooO0oo.OooO0o0_2;
import OooO0o.OooO0oo.OooO0oO_2;
import OooO0o.OooO0oo.Oooo0.OooO0Oo_2;
import OooO0o.OooO0oo.Oooo0O0.OooOOO0_2;
import OooO0o.OooO0oo.Oooo0O0.OooOOOO_2;

import android.app.Activity;

public class AccountKitLoader {
    public Activity activity;
    public OooO0o0_2 tokenListener;

    public AccountKitLoader(Activity activity, final Callback callback) {
        this.activity = activity;
        tokenListener = new OooO0Oo_2();
        OooOOO0_2.ʼ().ʻ();
        OooOOO0_2.ʼ().ʻ(tokenListener, new OooO0oO_2<OooOOOO_2>() {
            @Override
            public void ʻ(OooOOOO_2 result) {
                // Only success is passed on; nothing in this class calls onFailure or onCancel.
                callback.onSuccess2(result);
            }

        });
    }

    /**
     * Outcome hooks for the registration made in the constructor.
     */
    public interface Callback {

        void onSuccess2(OooOOOO_2 result);

        void onFailure(Exception exception);

        void onCancel();
    }
}
