package app.live.chat.module.mine.edit;

import io.reactivex.functions.Action;

/**
 * Completion of the user update sent after a language change. The new language is already set on
 * the local user before the request, so nothing is left to do here.
 */
public final class UpdateUserSuccessHandler implements Action {

    @Override
    public void run() {
    }
}
