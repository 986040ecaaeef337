/*
 * A dialog fragment collects an account id and a password and sends them as a password-login
 * request through the LoginActivity that owns listener3. The login button works only when
 * listener3 is set and is a LoginActivity.AccountLoginListener, because that listener's activity
 * shows progress, supplies the lifecycle binding and supplies the login callback. The eye icon
 * flips passwordVisible and switches the field's input type to match. onStart sizes the window
 * once the dialog exists.
 */
package com.live.videochat.module.login;

import app.analytics3.EventTracker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.migrate.PasswordLoginCallback;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.utility.UIHelper;

import app.databinding.LoginBindingBase;

import util.CountryFlags;
import java.util.Map;

public class AccountLoginDialog extends SafeDialogFragment {

    /**
     * Must be a LoginActivity.AccountLoginListener when set, since the login click casts it to
     * that type; while it is null the login button does nothing.
     */
    public LoginListener listener3;
    public boolean passwordVisible = false; // 眼睛初始状态（密码隐藏）

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();

        // Inflated without a parent, so the layout params come from the window size set in onStart
        // rather than from a container.
        LoginBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_login, null, false);

        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.loginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener3 != null) {
                    // Both values are trimmed but not checked here, so blank fields are sent as
                    // empty strings.
                    String account = binding.idField.getText().toString().trim();
                    String password = binding.passwordField.getText().toString().trim();
                    LoginActivity.AccountLoginListener loginListener = (LoginActivity.AccountLoginListener) listener3;

                    // 上报带 channel 参数的登录点击事件
                    Map<String, String> eventParams = EventTracker.newEventParams();
                    eventParams.put("channel", "account");
                    EventTracker.sendEvent("event_signin_click", eventParams);
                    loginListener.activity.showProgress();
                    LoginActivity activity = loginListener.activity;
                    // The request is tied to the activity lifecycle, and its result goes to the
                    // activity's loginCallback through a PasswordLoginCallback wrapper.
                    ApiProvider.requestUserPwdLogin(activity.bindToLifecycle(), account, password,
                            new PasswordLoginCallback(activity, activity.loginCallback));
                }
            }
        });

        // 设置眼睛按钮点击事件
        binding.eyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordVisible = !passwordVisible; // 切换状态

                if (passwordVisible) {
                    binding.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // 显示密码
                } else {
                    binding.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 隐藏密码
                }

                // Changing the input type can move the cursor, so it is put back after the last
                // character, e.g. at index 8 for an 8-character password.
                binding.passwordField.setSelection(binding.passwordField.getText().length()); // 维持光标位置
                binding.eyeIcon.setImageResource(passwordVisible ? R.drawable.eye_close_dark : R.drawable.eye_open_dark); // 切换眼睛图标
            }
        });

        // 默认密码是隐藏的
        binding.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int screenWidth = UIHelper.getScreenWidth(App.instance);
            // With a 1080 px screen where 30dp is 90 px, the width is 1080 - 90 * 2 = 900 px.
            int width = screenWidth - CountryFlags.dpToPx(30.0F) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT); // 宽度为屏幕宽度减去两侧各 30dp，高度自适应
        }
    }

    /**
     * Declares no methods, so the login click gets what it needs only through the cast to
     * AccountLoginListener.
     */
    public interface LoginListener {

    }
}
