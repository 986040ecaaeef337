/*
 * Decides when to show maintenance screens, drawing on two sources: chat push messages and an
 * on-demand server status check. The lazily created singleton subscribes to the chat bus in its
 * constructor and opens the prepare screen for each matching push. checkMaintenance sends one
 * status request at a time, guarded by the checking flag, and maps the reply to the prepare screen
 * (status 1) or the maintenance screen (status 2). handleMaintenanceStatus repeats the same reply
 * handling; both it and onCheckComplete clear the flag. The dialog fragments record their
 * visibility through the two setters.
 */
package app.maintenance.dialog;

import app.session.UserSession;

import chat.event.ChatEvent;
import chat.event.EventType;
import chat.event.EventTypeFilter;
import chat.event.ThreadTypeFilter;
import app.chat.flags.ChatFlags;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.maintanance.MaintenanceDialogActivity;
import com.live.videochat.module.maintanance.MaintenancePrepareDialogActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class MaintenanceManager{
    /**
     * Holds the chat-bus subscription made in the constructor.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True while a status request is in flight; cleared on reply or error.
     */
    public AtomicBoolean checking = new AtomicBoolean(false);
    public AtomicBoolean prepareDialogShowing = new AtomicBoolean(false);
    public AtomicBoolean maintenanceDialogShowing = new AtomicBoolean(false);

    /**
     * Creates the single instance on the first call, which is also when the chat-bus subscription
     * is set up.
     */
    public static synchronized MaintenanceManager getInstance() {
        if (instance == null) {
            synchronized (MaintenanceManager.class) {
                if (instance == null) {
                    instance = new MaintenanceManager();
                }
            }
        }
        return instance;
    }
    public MaintenanceManager(){

        Consumer<ChatEvent> resultConsumer = this::showPrepareDialogFromPush;

        // Keeps non-null MessageAdded events from threads matching the combined flags whose
        // message type is 23, delivered on the main thread; an error goes to NoOpErrorConsumer
        // instead of being raised as unhandled.
        disposables.add(
                UserSession.getBus().sourceOnMain()
                .filter((Predicate<ChatEvent>) event -> event != null)
                .filter(new EventTypeFilter(EventType.MessageAdded))
                .filter(new ThreadTypeFilter(ChatFlags.FLAGS_DEFAULT | ChatFlags.FLAG_8))
                .filter((Predicate<ChatEvent>) event -> event.type == EventType.MessageAdded && event.message.getType() == 23)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, NoOpErrorConsumer.INSTANCE));
    }

    public static MaintenanceManager instance;

    public final void showPrepareDialogFromPush(ChatEvent event){
        try {
            String log = "App 系统维护消息:" + event.message.getTextString() + " title :"
                    + event.message.valueForKey("message-title");
            // The title comes from the message's "message-title" value and the body from its text;
            // any exception, such as a failed cast, is only logged and no screen opens.
            String title = (String) event.message.valueForKey("message-title");
            String content = event.message.getTextString();
            MaintenancePrepareDialogActivity.launch(title, content);
        } catch (Exception e) {
            Log.e("MaintenanceManager", Log.getStackTraceString(e));
        }
    }

    public void handleMaintenanceStatus(VCProto.MaintananceStatusResponse m) throws Exception{
        checking.set(false);

        // Status 1 marks a usable reply and maintananceStatus 0 means no maintenance; a screen
        // opens only when both title and description are non-empty.
        if (m != null && m.status == 1) {
            String log = "checkMaintenance response:" + m;
            if (0 == m.maintananceStatus) {
                return;
            }
            if (!TextUtils.isEmpty(m.description) && !TextUtils.isEmpty(m.title)) {
                if (1 == m.maintananceStatus) {
                    MaintenancePrepareDialogActivity.launch(m.title, m.description);
                } else if (2 == m.maintananceStatus) {
                    // 正在维护
                    MaintenanceDialogActivity.launch(m.title, m.description);
                }
            }
        }
    }

    public void onCheckComplete(Object object)throws Exception{
        checking.set(false);
    }

    @SuppressLint("CheckResult")
    public void checkMaintenance(){
        checking.get();
        // A second call while a request is pending returns at once, so repeated checks do not
        // stack up requests or screens.
        if(checking.get()){
            return;
        }

        checking.set(true);

        Observable<VCProto.MaintananceStatusResponse> observable = ApiProvider
                .requestMaintenanceStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable
                .subscribe(m -> {
                            checking.set(false);
                            // Example: maintananceStatus 1 with title and description set opens
                            // the prepare screen, while the same reply with an empty title opens
                            // nothing.
                            if (m != null && m.status == 1) {
                                String log = "checkMaintenance response:" + m;

                                if (0 == m.maintananceStatus) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(m.description) && !TextUtils.isEmpty(m.title)) {
                                    if (1 == m.maintananceStatus) {
                                        MaintenancePrepareDialogActivity.launch(m.title, m.description);
                                    } else if (2 == m.maintananceStatus) {
                                        // 正在维护
                                        MaintenanceDialogActivity.launch(m.title, m.description);
                                    }
                                }
                            }
                        },
                        (e) -> {
                            // An error only clears the flag, so a failed check shows nothing and
                            // the next call tries again.
                            checking.set(false);
                        });
    }

    public synchronized void setPrepareDialogShowing(boolean prepareDialogShowing){
        this.prepareDialogShowing.set(prepareDialogShowing);
    }

    public synchronized void setMaintenanceDialogShowing(boolean prepareDialogShowing){
        this.maintenanceDialogShowing.set(prepareDialogShowing);
    }
}
