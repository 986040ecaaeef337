/*
 * Shared runnable that saves the active locale as the configured language in the device info
 * cache, then asks the session manager to refresh main info without a callback.
 */
package app.profile.edit;

import com.live.videochat.model.DeviceInfoCache;
import com.live.videochat.utility.LocaleSetter;

import app.account.SessionManager;

public final class LanguageConfigSaver implements Runnable {
    public static final LanguageConfigSaver instance = new LanguageConfigSaver();

    @Override
    public void run() {
        DeviceInfoCache.get().setConfigLanguage(LocaleSetter.getInstance().getActiveLocale().toString());
        SessionManager.getInstance().requestMainInfo(null);
    }
}
