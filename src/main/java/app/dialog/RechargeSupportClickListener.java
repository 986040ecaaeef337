/*
 * A click listener that opens a support conversation for the signed-in user's jid, passing an
 * empty second argument and the "recharge_support" suffix.
 */
package app.dialog;

import android.view.View;

import app.support.SupportHelper;

import app.account.SessionManager;

public final class RechargeSupportClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        SupportHelper.showConversationWithSuffix(SessionManager.getUserJid(), "", "recharge_support");
    }
}
