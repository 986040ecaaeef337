/*
 * Shows an account-and-password login form in a transparent dialog whose width is the screen width
 * less a margin on each side. A tap on the login button logs an analytics event and shows the host
 * activity's loading state. It then sends the trimmed id and password to the server, wrapping the
 * activity's own result callback in a PwdLoginCallback. The eye button switches the password field
 * between hidden and shown. The login path does nothing until loginCallback is set, and that
 * object must be a LoginActivity.AccountLoginListener.
 */
package app.login.flow;

import support.binding.BindingInflater;
import app.databinding2.AbstractLoginBinding;
import app.analytics3.EventTracker;
import app.call.connect.VideoChatDialog;
import app.util2.DpUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.utility.UIHelper;

import java.util.Map;

public class AccountLoginDialog extends VideoChatDialog {

    /**
     * Starts false to match the hidden input type set at the end of onCreateView; each eye tap
     * flips it.
     */
    public boolean passwordVisible = false;
    /**
     * While this is null the login button ignores taps; once set it is cast to
     * LoginActivity.AccountLoginListener, so any other implementation throws a ClassCastException
     * on the first login tap.
     */
    public AccountLoginDialog.LoginCallback loginCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyTransparentWindow();

        AbstractLoginBinding binding =
                (AbstractLoginBinding) BindingInflater.inflate(inflater, R.layout.dialog_account_login, null, false);

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginCallback == null) {
                    return;
                }

                // Both fields are trimmed, so leading or trailing spaces typed in the password are
                // not sent.
                String userId = binding.idInput.getText().toString().trim();
                String password = binding.passwordInput.getText().toString().trim();
                LoginActivity.AccountLoginListener listener = (LoginActivity.AccountLoginListener) loginCallback;

                Map<String, String> params = EventTracker.newParams();
                params.put("channel", "account");
                EventTracker.logEvent("event_signin_click", params);

                // The activity reached through the listener owns the loading state and the result
                // callback; the request is tied to its lifecycle through bindToLifecycle.
                listener.activity.showLoading();
                LoginActivity activity = listener.activity;
                ApiCallback<Void> callback = activity.callback;
                ApiProvider.requestUserPwdLogin(activity.bindToLifecycle(), userId, password,
                        new PwdLoginCallback(activity, callback));
            }
        });

        binding.eyeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type moves the cursor to the start, so it is put back after
                // the last character.
                binding.passwordInput.setSelection(binding.passwordInput.getText().length());

                // The icon shows the opposite of the state: a visible password gets the closed eye
                // and a hidden one the open eye.
                binding.eyeButton.setImageResource(passwordVisible ? R.drawable.eye_close_dark : R.drawable.eye_open_dark);
            }
        });
        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                int screenWidth = UIHelper.getScreenWidth(App.instance);
                // On a 1080 px wide screen where 30 dp is 90 px, this gives 1080 - 180 = 900 px,
                // and the height wraps the content.
                int dialogWidth = screenWidth - DpUtils.dpToPx(30.0F) * 2;
                window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }


    /**
     * Has no methods; the login button works only when the instance is a
     * LoginActivity.AccountLoginListener.
     */
    public interface LoginCallback {
    }
}
