/*
 * Message dialog whose texts and optional action come from the fragment arguments "title", "body"
 * and "action". With action "a3", the action button signs the user out and restarts login from
 * host. Any other action makes it an OK button that only dismisses. The window is sized in onStart
 * to the screen width less a margin on each side. host must be set before the "a3" button is
 * clicked, because the login restart reads it.
 */
package app.dialog.feedback;

import androidx.databinding.DataBindingUtil;

import app.databinding2.StatusBaseBinding;
import app.live.call.callback.AppUtils;
import app.call.connect.VideoChatDialog;
import app.live.notify.NotificationHelper;
import app.analytics3.EventTracker;
import app.account.SessionManager;
import app.util2.DpUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.utility.UIHelper;

public class MessageDialog extends VideoChatDialog {

  /**
   * Context that auto-login is started from after sign-out; it is read only in the success
   * callback of the "a3" action.
   */
  public Context host;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    applyTransparentWindow();

    String title = null;
    String desc = null;
    String action = null;
    if (getArguments() != null) {
      title = getArguments().getString("title");
      desc = getArguments().getString("body");
      action = getArguments().getString("action");
    }
    // A missing title or body requests a dismiss, but the view below is still inflated and
    // returned.
    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
      dismiss();
    }

    StatusBaseBinding binding = (StatusBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_manager_message_success, null, false);

    binding.descText.setText(title);
    binding.titleText.setText(desc);
    binding.iconImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MessageDialog.this.dismiss();
      }
    });

    // The show event is logged only when the action argument is null or empty.
    if (!TextUtils.equals(action, "a3") && TextUtils.isEmpty(action)) {
      EventTracker.logSingleEvent("event_review_dialog_success_show");
    }
    // "a3" turns the action button into a sign-in-again button
    if (TextUtils.equals(action, "a3")) {
      binding.actionText.setVisibility(View.VISIBLE);
      binding.actionText.setText(R.string.manager_message_resign_in);
      final String actionValue = action;
      binding.actionText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          MessageDialog.this.dismiss();
          // Making the button unclickable keeps a second tap from starting another sign-out
          // request.
          v.setClickable(false);
          if (TextUtils.equals(actionValue, "a3")) {
            // On success this clears notifications, logs the sign-out result, clears the session
            // and starts auto-login from host; a failure does nothing. The click event is logged
            // as soon as the request starts, before its result arrives.
            AppUtils.disablePushAndCallback(null, new ApiCallback<Void>() {
              @Override
              public void onSuccess(Void aVoid) {
                NotificationHelper.cancelAllNotifications();
                EventTracker.logResultEvent("event_signout_result", true);
                SessionManager.getInstance().clear();
                LoginActivity.startAutoLogin(host, "manager_message_dialog");
              }

              @Override
              public void onFail(String error) {

              }
            });
            EventTracker.logSingleEvent("event_identity_dialog_resignin_click");
          }
        }
      });
    } else {
      binding.actionText.setVisibility(View.VISIBLE);
      binding.actionText.setText(R.string.ok);
      binding.actionText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          MessageDialog.this.dismiss();
        }
      });
    }

    return binding.getRoot();
  }

  @Override public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // Width is the screen width minus a 30 dp margin on each side, and height wraps the content.
      // For example, if dpToPx(30.0F) gives 90 px on a 1080 px screen, the width is 1080 - 180 =
      // 900 px.
      int width = UIHelper.getScreenWidth(App.instance) - DpUtils.dpToPx(30.0F) * 2;
      dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }
}
