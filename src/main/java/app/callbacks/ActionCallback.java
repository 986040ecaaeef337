/*
 * Bundles several callbacks that share three untyped slots. The constructor fills the slots once,
 * and each method casts them to the types it needs, so an instance only works for the method it
 * was built for; any other method fails at its first cast with a ClassCastException. accept either
 * finishes a text-edit save or shows a rejection dialog. apply turns cursor rows into StoredEvent
 * entries appended to a caller's list, then decides whether a fetched TaskResult is written to the
 * config store, and sendUpgradeCheckEvent logs an upgrade-check analytics event.
 */
package app.callbacks;

import params.EventParams;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.live.videochat.module.dialog.IllegalNameDialog;
import com.live.videochat.module.mine.edit.TextEditActivity.SaveListener;
import com.live.videochat.module.upgrade.UpdateInfo;
import com.live.videochat.module.upgrade.UpgradeIntentService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import transport.FrameSize;
import transport.Event;
import transport.TransportContext;
import transport.PayloadBytesReader;
import transport.EncodedPayload;

import app.transport.Encoding;

import fetch.TaskResult;

import experiments.ExperimentConfig;

import functions.ResultConsumer;
import app.upgrade3.UpgradeTask;

import app.analytics3.EventTracker;

public final class ActionCallback implements io.reactivex.functions.Function, Continuation, ResultConsumer, UpgradeTask.UpgradeListener {
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void accept(Object obj) {
        SaveListener saveListener = (SaveListener) this.first;
        Intent intent = (Intent) this.second;
        String str = (String) this.third;
        Boolean bool = (Boolean) obj;
        // Loading is dismissed before branching, so the indicator closes whether the save was
        // accepted or rejected.
        saveListener.activity.dismissLoading();
        if (bool.booleanValue()) {
            intent.putExtra("text", str);
            // -1 is Activity.RESULT_OK; the caller gets the saved text under the "text" extra, and
            // the activity then closes.
            saveListener.activity.setResult(-1, intent);
            saveListener.activity.finish();
            return;
        }
        // On rejection the activity stays open, and the dialog gets the activity's requestCode in
        // its arguments.
        int i = saveListener.activity.requestCode;
        IllegalNameDialog illegalNameDialog = new IllegalNameDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", i);
        illegalNameDialog.setArguments(bundle);
        illegalNameDialog.show(saveListener.activity.getSupportFragmentManager(), "IllegalNameFragment");
    }

    @Override
    public final Object apply(Object obj) {
        UserInfoListener userInfoListener = (UserInfoListener) this.first;
        List list = (List) this.second;
        TransportContext transportContext = (TransportContext) this.third;
        // Columns read per row: 0 event id, 1 transport name, 2 event millis, 3 uptime millis, 4
        // encoding name, 5 inline bytes, 6 optional code, 7 inline flag, where any nonzero value
        // counts as inline.
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(userInfoListener);
        // Each remaining row becomes one StoredEvent appended to list; the method returns null
        // because its result is the filled list.
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            boolean inlinePayload = cursor.getInt(7) != 0;
            Event.Builder builder = new Event.Builder();
            builder.metadata = new HashMap<>();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            // Inline payloads sit in the row itself; the others are read from event_payloads.
            if (inlinePayload) {
                String string = cursor.getString(4);
                builder.encodedPayload = new EncodedPayload(string == null ? UserInfoListener.DEFAULT_ENCODING : new Encoding(string), cursor.getBlob(5));
            } else {
                // A null encoding column falls back to DEFAULT_ENCODING. The bytes come from the
                // event_payloads rows whose event_id equals this row's id, taken in sequence_num
                // order and handed to PayloadBytesReader.
                String string = cursor.getString(4);
                builder.encodedPayload = new EncodedPayload(string == null ? UserInfoListener.DEFAULT_ENCODING : new Encoding(string),
                        (byte[]) UserInfoListener.withCursor(userInfoListener.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num"), PayloadBytesReader.INSTANCE));
            }
            // Code is set only when column 6 holds a value, so a SQL NULL leaves the builder's
            // default.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            FrameSize event = builder.build();
            list.add(new StoredEvent(j, transportContext, event));
        }
        return null;
    }

    @Override
    public final Object then(Task task) {
        ExperimentConfig experimentConfig = (ExperimentConfig) this.first;
        Task task1 = (Task) this.second;
        Task task2 = (Task) this.third;
        Objects.requireNonNull(experimentConfig);
        Task task3;
        // Storing needs the first task to have succeeded with a non-null result; otherwise the
        // outcome is FALSE and nothing is written.
        if (task1.isSuccessful() && task1.getResult() != null) {
            TaskResult result = (TaskResult) task1.getResult();
            // A failed second task, or a null second result, does not block storing the first
            // result.
            if (task2.isSuccessful()) {
                TaskResult result1 = (TaskResult) task2.getResult();
                // Nothing to store when the second result is the same version.
                if (result1 != null && result.version.equals(result1.version)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            // The continuation runs on the config's executor, and TaskCallback with id 2 supplies
            // the final value of the returned task.
            task3 = experimentConfig.configStore.put(result).continueWith(experimentConfig.executor, new TaskCallback(experimentConfig, 2));
        } else {
            task3 = Tasks.forResult(Boolean.FALSE);
        }
        return task3;
    }

    public final void sendUpgradeCheckEvent() {
        UpgradeIntentService upgradeIntentService = (UpgradeIntentService) this.first;
        UpgradeTask upgradeTask = (UpgradeTask) this.second;
        UpdateInfo updateInfo = (UpdateInfo) this.third;
        MutableLiveData<Boolean> liveData = UpgradeIntentService.upgradeLiveData;
        Objects.requireNonNull(upgradeIntentService);
        // Each parameter is stored as a string: source is the upgrade task's name, and the force
        // flag, version code and version name go through String.valueOf.
        boolean z = updateInfo.serverInfo.isForceUpgrade;
        String valueOf = String.valueOf(updateInfo.serverInfo.versionCode);
        String valueOf2 = String.valueOf(updateInfo.serverInfo.versionName);
        String name = upgradeTask.getName();
        Map<String, String> newEventParams = EventTracker.newEventParams();
        EventParams eventParams = (EventParams) newEventParams;
        eventParams.put("source", name);
        eventParams.put("isForceUpgrade", String.valueOf(z));
        eventParams.put("upgradeVersionCode", valueOf);
        eventParams.put("upgradeVersionName", valueOf2);
        EventTracker.sendEvent("event_upgrade_msg_check", newEventParams);
    }

    /**
     * Argument order fixes which slot each object lands in, so callers must pass them in the order
     * the target method casts them.
     */
    public ActionCallback(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
