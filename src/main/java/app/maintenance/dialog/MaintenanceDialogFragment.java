/*
 * Shows the blocking "under maintenance" notice and keeps checking whether maintenance has ended.
 * initViews fills the texts from the "title" and "desc" arguments, logs a show event and sets the
 * manager's prepare-dialog flag. Each onResume asks the server for the maintenance status and
 * finishes the hosting activity once the reply reports status 0. The confirm button only sends the
 * user to the home screen, leaving the activity in place so that the next resume checks again.
 */
package app.maintenance.dialog;

import app.databinding2.ButtonTextOverlayBinding;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.base.ui.BindingFragment;
import app.core.common.util.Dimens;
import com.trello.rxlifecycle2.android.FragmentEvent;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Map;

/**
 * 系统维护dialog
 * */
public class MaintenanceDialogFragment extends BindingFragment<ButtonTextOverlayBinding> implements View.OnClickListener {
    /**
     * Swallows any IllegalStateException from the superclass dismissal, so a late dismiss does not
     * crash.
     */
    @Override
    public void dismiss() {
        try{
            super.dismiss();
        }catch (IllegalStateException e){
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                // A home intent with NEW_TASK moves the app to the background rather than closing
                // it, so coming back resumes this fragment and starts a fresh status check.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Consuming the back key keeps the user on this dialog; only the confirm button or a
        // status of 0 ends it.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        dialog.show();
        try {
            Window window = dialog.getWindow();
            // Pads the window by 30dp on each side; any failure in this sizing block is ignored
            // and the default window size remains.
            window.getDecorView().setPadding(Dimens.dpToPx(30), 0, Dimens.dpToPx(30), 0);
            WindowManager.LayoutParams layoutparams = window.getAttributes();
            layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutparams);
        } catch (Exception ignored) {
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // activity can be finished directly in the callback.
        Observable<VCProto.MaintananceStatusResponse> observable = ApiProvider.requestMaintenanceStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Binding until DESTROY drops the callback once the fragment is destroyed; request errors
        // are ignored and the dialog stays up.
        observable
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(m -> {
                    // Only a reply with status 1 is acted on: maintananceStatus 2 leaves the
                    // dialog up, 0 finishes the activity, and any other value does nothing.
                    if (m != null && m.status == 1) {
                        if (2 == m.maintananceStatus) {
                            // still under maintenance: keep this dialog open
                        } else if (0 == m.maintananceStatus) {
                            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                getActivity().finish();
                            }
                        }
                    }
                }, e -> {
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_maintanance_dialog;
    }

    @Override
    public void initViews() {
        binding.setClickListener(this);
        Bundle arguments = getArguments();
        String title = arguments.getString("title");
        String desc = arguments.getString("desc");
        binding.messageText.setText(title);
        binding.titleText.setText(desc);
        Map<String, String> eventParams = EventTracker.createEventParams();
        eventParams.put("user_jid", SessionManager.getUserJid());
        EventTracker.sendEvent("event_system_maintenance_dialog_show", eventParams);
        MaintenanceManager.getInstance().setPrepareDialogShowing(true);
    }
}
