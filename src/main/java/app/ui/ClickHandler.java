/*
 * One click listener serves three different screens, choosing its behaviour from kind and reading
 * its three stored objects differently for each. Kind 0 handles the activity message dialog built
 * by MessageDialogCallback. Kind 1 opens a VIP offer from a chat list item when no free messages
 * remain. Any other kind handles a permission dialog's settings and cancel buttons. Callers must
 * pass objects of the types each branch casts to, or onClick throws ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.module.activities.pages.ActivityPageActivity;
import com.live.videochat.module.billing.vip.VipDialogFragment;
import com.live.videochat.utility.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.activity.entry.ActivityEntry;
import app.activity.entry.ActivityEntryInfo;
import app.activitypage.model.ActivityResponseHolder;

import adapter.ItemViewHolder;
import app.analytics3.EventTracker;

import app.chat.entry2.EntryType;

import chat.message.CursorMessage;

import chat.freemsg.FreeMessageRemainDelegate;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 goes to the permission branch.
     */
    public final int kind;
    /**
     * These slots change meaning with kind: the owner is a callback or delegate, dialogRef a
     * dialog or view holder, and contextRef a context, a message or a WeakReference to the
     * activity.
     */
    public final Object ownerRef;
    public final Object dialogRef;
    public final Object contextRef;

    public ClickHandler(Object ownerRef, Object dialogRef, Object contextRef, int kind) {
        this.kind = kind;
        this.ownerRef = ownerRef;
        this.dialogRef = dialogRef;
        this.contextRef = contextRef;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MessageDialogCallback callback = (MessageDialogCallback) ownerRef;
                AppCompatDialog dialog = (AlertDialog) dialogRef;
                Context context = (Context) contextRef;
                // Clicks on views other than close and enter do nothing and leave the dialog open.
                int id = view.getId();
                if (id == R.id.close) {
                    dialog.dismiss();
                } else if (id == R.id.enter) {
                    ActivityEntryInfo info = callback.manager.info;
                    // Only an ActivityResponseHolder carries the page url; for any other info, the
                    // enter button just closes the dialog.
                    ActivityResponseHolder entry = info instanceof ActivityResponseHolder ? (ActivityResponseHolder) info : null;
                    if (entry != null) {
                        // The context must be an Activity, because it is used to start the page.
                        Activity activity = (Activity) context;
                        String url = entry.getMainEntryInfo().activityPageUrl;
                        String title = entry.getMainEntryInfo().activityPageTitle;
                        Intent intent = new Intent(activity, ActivityPageActivity.class);
                        intent.putExtra("target_url", url);
                        if (!TextUtils.isEmpty(title)) {
                            intent.putExtra("target_title", title);
                        }
                        activity.startActivity(intent);
                        // Reads the global handler from EntryGate rather than callback.manager, so
                        // the refreshed main entry belongs to whichever handler was last stored
                        // there.
                        ActivityEntry loader = EntryGate.responseHandler != null ? EntryGate.responseHandler.getEntry(EntryType.ENTRY_TYPE_MAIN) : null;
                        if (loader != null) {
                            loader.refresh();
                        }
                    }
                    // Dismisses the dialog whether or not the page was opened.
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                FreeMessageRemainDelegate delegate = (FreeMessageRemainDelegate) ownerRef;
                RecyclerView.ViewHolder holder = (ItemViewHolder) dialogRef;
                CursorMessage message = (CursorMessage) contextRef;
                // The analytics event is sent before the VIP dialog is built.
                Map<String, String> params = EventTracker.newEventParams();
                params.put("type", "no_free_msg");
                EventTracker.sendEvent("event_chatroom_free_message_dialog_click", params);
                // The item view's context must be an AppCompatActivity to reach its support
                // fragment manager.
                AppCompatActivity activity = (AppCompatActivity) holder.itemView.getContext();
                // Passes the delegate's unitKey, the message index as a string and the message
                // cursor to the VIP dialog.
                VipDialogFragment.newInstance("free_message_dialog_new", delegate.unitKey, String.valueOf(message.index), message.cursor)
                        .show(activity.getSupportFragmentManager(), VipDialogFragment.class.getName());
                break;
            }
            default: {
                PermissionUtils.PermissionCallback callback = (PermissionUtils.PermissionCallback) ownerRef;
                Dialog dialog = (Dialog) dialogRef;
                WeakReference activityRef = (WeakReference) contextRef;
                int id = view.getId();
                // Settings and cancel both report through onPermissionAction before dismissing;
                // other ids are ignored.
                if (id != R.id.btn_setting) {
                    if (id == R.id.btn_cancel) {
                        if (callback != null) {
                            callback.onPermissionAction();
                        }
                        dialog.dismiss();
                    }
                } else {
                    // The activity is held weakly. If it has been collected, the dialog is only
                    // dismissed, with no callback and no settings screen.
                    Activity activity = (Activity) activityRef.get();
                    if (activity == null) {
                        dialog.dismiss();
                        return;
                    }
                    if (callback != null) {
                        callback.onPermissionAction();
                    }
                    PermissionUtils.openAppSettings(activity);
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
