package app.chat.message;

import OooOO0.OooO0O0.OooO0o0_2;
import OooOO0.OooO0O0.OooOooO.OooO0O0;

/**
 * Drops every signal, errors included, so a failure passes without notice.
 */
public class EmptyObserver implements OooO0o0_2 {

    @Override
    public void onSubscribe(OooO0O0 disposable) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
