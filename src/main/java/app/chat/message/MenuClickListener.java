/*
 * Click listener whose behaviour is chosen by an integer id, with three shared instances for ids
 * 0, 1 and 2. Any id other than 0 or 1 opens a support conversation for the current user, tagged
 * "income_report" and "anchor".
 */
package app.chat.message;

import android.view.View;

import com.live.videochat.module.live.fragment.WaitingFragment;
import com.live.videochat.module.mine.WorkReportActivity;

import app.account.SessionManager;
import app.support.SupportHelper;

public final class MenuClickListener implements View.OnClickListener {
    public static final MenuClickListener FRAGMENT_GIFT = new MenuClickListener(0);
    public static final MenuClickListener FRAGMENT_LIVE = new MenuClickListener(1);
    public static final MenuClickListener FRAGMENT_REPORT = new MenuClickListener(2);
    public final int id;

    public MenuClickListener(int i) {
        this.id = i;
    }

    @Override
    public final void onClick(View view) {
        // FRAGMENT_REPORT, with id 2, falls into the default branch, as would any id above 1.
        switch (this.id) {
            case 0:
                int type = SendGiftUnlockDialog.INITIAL_TYPE;
                return;
            case 1:
                int state = WaitingFragment.INITIAL;
                return;
            default:
                SupportHelper.showConversationWithSuffix(SessionManager.getCurrentJid(), "income_report", "anchor");
                return;
        }
    }
}
