package app.live.chat.module.mine.edit;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Failure of the user update sent after a language change: logged only, the local change stays.
 */
public final class UpdateUserErrorHandler implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        Log.w("LanguageEdit", "user update failed", throwable);
    }
}
