/*
 * Shows a message dialog whose text comes from the "title" and "body" arguments and whose single
 * button depends on "action". With action "a3" the button signs the user out and opens login; any
 * other value gives a plain OK button. onStart then sets the width to the screen width minus 30dp
 * on each side.
 */
package com.live.videochat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.utility.UIHelper;

import app.databinding.ItemCardBinding;

import app.analytics3.Analytics;

import app.anchor.PushNotifier;

import app.migrate.LoginHelper;

import app.account.SessionManager;

import util.CountryFlags;

public class ManagerMessageDialog extends SafeDialogFragment {
    /**
     * Never assigned in this class; it is read only in the logout callback, as the context for
     * starting LoginActivity.
     */
    public Context context;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();

        String title = null;
        String body = null;
        String action = null;
        // Without arguments all three values stay null, which leads to the dismiss below and to
        // the OK branch.
        if(getArguments() != null){
            title = getArguments().getString("title");
            body = getArguments().getString("body");
            action = getArguments().getString("action");
        }
        if(TextUtils.isEmpty(title) || TextUtils.isEmpty(body)){
            // Execution continues after dismiss(), so the view below is still inflated and
            // returned for a dialog that is already closing.
            dismiss();
        }

        // 内容区域
        ItemCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_manager_message_success,
                null, false);
        // The title goes into subtitleView and the body into titleView.
        binding.subtitleView.setText(title);
        binding.titleView.setText(body);
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dismiss();
            }
        });
        // Copied to a final local so the anonymous listeners below can capture it.
        final String actionValue = action;

        // 统计
        if(!TextUtils.equals(action, "a3") && TextUtils.isEmpty(action)){
            Analytics.trackEvent("event_review_dialog_success_show");
        }

        if(TextUtils.equals(actionValue, "a3")){
            binding.valueView.setVisibility(View.VISIBLE);
            binding.valueView.setText(R.string.manager_message_resign_in);
            binding.valueView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dismiss();
                    // The button is made unclickable before the logout request starts, so a second
                    // tap cannot start another request.
                    v.setClickable(false);
                    // Always true here, since this listener is attached only in the "a3" branch.
                    if (TextUtils.equals(actionValue, "a3")) {
                        // On success, push notifications are cleared, the sign-out result is
                        // logged, the session is ended and login opens with source
                        // "manager_message_dialog". On failure nothing happens and the button
                        // stays unclickable.
                        LoginHelper.disablePushAndLogout(null, new ApiCallback<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                PushNotifier.clearAll();
                                Analytics.reportResultEvent("event_signout_result", true);
                                SessionManager.getInstance().logout();
                                LoginActivity.start(context, "manager_message_dialog");
                            }

                            @Override
                            public void onFail(String err) {
                            }
                        });
                        // The click is logged right away, before the logout answer arrives.
                        Analytics.trackEvent("event_identity_dialog_resignin_click");
                    }
                }
            });
        }else {
            binding.valueView.setVisibility(View.VISIBLE);
            binding.valueView.setText(R.string.ok);
            binding.valueView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dismiss();
                }
            });
        }


        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null){
            int screenWidth = UIHelper.getScreenWidth(App.instance);
            // Example: on a 1080 px screen where dp(30) gives 90 px, the dialog is 1080 - 180 =
            // 900 px wide, and its height wraps the content.
            int dialogWidth = screenWidth - CountryFlags.dp(30.0F) * 2;
            dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }

    }
}
