package app.eventpage;

import android.text.TextUtils;
import android.view.ViewGroup;

import app.activity.entry.ActivityEntry;
import app.activity.entry.ActivityEntryInfo;
import app.activity.entry.BaseEntryManager;
import app.activity.entry.EntryProvider;
import app.activity.page.ActivityGuard;
import app.activity.type.EntryType;
import app.analytics3.EventTracker;
import app.chat.entry.ActivityUiCallback;
import app.chatentry.EntrySlotController;

/**
 * Kind 3 (ActivityUiCallback.enterEventDetails): the current activity's page (its entry's page url
 * and title) opens into the container through the main entry, then the promo page that asked for
 * it is released. Without a manager, entry or url nothing opens.
 */
public final class EnterEventRunnable implements Runnable {
    public final ActivityUiCallback owner;
    public final ViewGroup container;
    public final int kind;

    public EnterEventRunnable(ActivityUiCallback owner, ViewGroup container, int kind) {
        this.owner = owner;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        BaseEntryManager manager = ActivityGuard.manager;
        if (manager == null) {
            return;
        }
        ActivityEntryInfo info = manager.info;
        if (!(info instanceof EntryProvider) || !((EntryProvider) info).hasEntry()) {
            return;
        }
        EntryProvider provider = (EntryProvider) info;
        String url = provider.getEntry().activityPageUrl;
        String title = provider.getEntry().activityPageTitle;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EventTracker.logActivityEntranceClick("publish");
        ActivityEntry entry = manager.createEntry(EntryType.ENTRY_TYPE_MAIN);
        if (entry instanceof EntrySlotController) {
            ((EntrySlotController) entry).entryHolder.loadPage(url, container, title);
            ((EntrySlotController) entry).entryHolder.showPage(url, container, title);
        }
        owner.presenter.release();
    }
}
