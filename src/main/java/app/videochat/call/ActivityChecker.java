/*
 * Fetches a promotional activity for paying users who are not anchors and installs it as the
 * shared ActivityGuard.manager. When the response holds a usable main entry that has not been
 * shown, that entry is passed to a listener. checkPaidAccount runs a forced check for a paid
 * account and then subscribes this object to account changes. onChange re-checks without forcing,
 * using the public listener field rather than any listener passed earlier. The checking flag
 * allows only one request in flight and is cleared on both success and failure.
 */
package app.videochat.call;

import app.activity.page.ActivityGuard;
import app.activity.page.GiftActivityFactory;
import app.activity.entry.ActivityEntry;
import app.activity.entry.BaseEntryManager;
import app.activity.type.EntryType;
import app.account.AccountInfoListener;
import app.account.SessionManager;
import app.config.AppConfig;

import android.text.TextUtils;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class ActivityChecker implements AccountInfoListener {

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        VCProto.UserAccount userAccount;
        // anchors are not offered activities
        if (SessionManager.isCurrentUserAnchor()) {
            return;
        }

        ActivityEntryListener listener = this.listener;
        // Only a paid account triggers a check; a null AccountInfo or a null userAccount is
        // ignored.
        if (accountInfo != null && (userAccount = accountInfo.userAccount) != null && userAccount.paid) {
            checkActivity(listener, false);
        }
    }

    public interface ActivityEntryListener {
        void onEntryReady(ActivityEntry entry);
    }

    public ActivityEntryListener listener;
    public boolean checking = false;

    public void checkPaidAccount(ActivityEntryListener listener, VCProto.AccountInfo accountInfo) {
        if (accountInfo != null && accountInfo.userAccount != null && accountInfo.userAccount.paid) {
            checkActivity(listener, true);
        }
        SessionManager.getInstance().addAccountInfoListener(this);
    }

    /**
     * Unless force is set, a main entry from the current manager that has already been shown ends
     * the check without a request.
     */
    public final void checkActivity(ActivityEntryListener listener, boolean force) {
        BaseEntryManager manager = ActivityGuard.manager;
        if (manager != null) {
            if (manager.createEntry(EntryType.ENTRY_TYPE_MAIN) != null) {
                if (!force) {
                    if (manager.createEntry(EntryType.ENTRY_TYPE_MAIN).shown) {
                        return;
                    }
                }
            }
        }

        // A request is already pending, so this call is dropped and its listener is never
        // notified.
        if (checking) {
            return;
        }

        checking = true;
        ApiHelper.requestActivity(null, new ApiCallback() {
            @Override
            public void onFail(String errMsg) {
                ActivityChecker.this.checking = false;
            }

            @Override
            public void onSuccess(Object data) {
                VCProto.ActivityResponse response = (VCProto.ActivityResponse) data;

                String msg = "checkActivity onSuccess :" + response;

                // Each successful response subscribes this object to account changes again.
                SessionManager.getInstance().addAccountInfoListener(ActivityChecker.this);

                BaseEntryManager manager = null;
                // A null response, status 2, a blank id or a missing mainEntryInfo all clear the
                // shared manager. Status 2 also blanks the stored current_activity_config.
                if (response == null) {
                    ActivityGuard.manager = null;
                } else if (response.status == 2) {
                    AppConfig.getInstance().putString2("current_activity_config", "");
                    ActivityGuard.manager = null;
                } else {
                    boolean isEnable = !TextUtils.isEmpty(response.id) && response.mainEntryInfo != null;
                    if (!isEnable) {
                        ActivityGuard.manager = null;
                    } else {
                        manager = new GiftActivityFactory(response);
                        ActivityGuard.manager = manager;
                    }
                }

                // The flag is reset before the listener runs, so a check started from onEntryReady
                // is not blocked.
                ActivityChecker.this.checking = false;

                if (manager != null) {
                    ActivityEntry entry = manager.createEntry(EntryType.ENTRY_TYPE_MAIN);
                    // The entry must be available and not yet shown. The listener here is the one
                    // passed to this checkActivity call.
                    if (entry != null && entry.isAvailable() && !entry.shown && listener != null) {
                        listener.onEntryReady(entry);
                    }
                }
            }
        });
    }
}
