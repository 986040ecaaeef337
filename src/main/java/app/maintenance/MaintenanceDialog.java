/*
 * Shows a blocking maintenance notice whose confirm button sends the user to the home screen
 * rather than closing anything. The dialog setup matches ComingSoonDialog: transparent, not
 * cancelable, back key consumed by an inline listener, full width with 30dp side padding.
 * initViews fills the texts from the "title" and "desc" arguments, logs a show event with the
 * user's jid and sets MaintenanceManager's dialogShown flag. Each onResume asks the server for the
 * maintenance status again and hands the result to a CallbackDispatcher built with this fragment.
 */
package app.maintenance;

import app.account.SessionManager;


import app.analytics3.EventTracker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.trello.rxlifecycle2.android.FragmentEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import app.base.ui.BindingFragment;

import com.live.videochat.india.R;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.utility.DisplayUtils;

import app.databinding2.ButtonTextOverlayBinding;

import eventparams.ParamMap;


import java.util.Map;

import android.view.KeyEvent;


public class MaintenanceDialog extends BindingFragment<ButtonTextOverlayBinding> implements View.OnClickListener {
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
   }

   @Override
   public void onClick(View view) {
      if (view.getId() == R.id.btn_confirm) {
         // Sends the app to the home screen.
         Intent intent = new Intent("android.intent.action.MAIN");
         intent.addCategory("android.intent.category.HOME");
         // FLAG_ACTIVITY_NEW_TASK lets the launcher start in its own task; this app is only sent
         // to the background, not finished.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         startActivity(intent);
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle defaultValue) {
      Dialog dialog = super.onCreateDialog(defaultValue);
      if (dialog.getWindow() != null) {
         // Color value 0 is fully transparent, so only the layout's own background is visible.
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      }

      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      // Returning true for back consumes it so the dialog stays up; other keys are passed on.
      dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
      dialog.show();

      try {
         Window window = dialog.getWindow();
         // Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) plus 30dp padding inset the card;
         // a failure leaves the default size.
         window.getDecorView().setPadding(DisplayUtils.dpToPxApp(30), 0, DisplayUtils.dpToPxApp(30), 0);
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.width = -1;
         attributes.height = -2;
         window.setAttributes(attributes);
      } catch (Exception e) {
      }

      return dialog;
   }

   @Override
   @SuppressLint("CheckResult")
   public final void onResume() {
      super.onResume();
      // Runs on every resume, so returning from the home screen rechecks the status; the request
      // runs on the io scheduler, the result is handled on the main thread, errors and completion
      // are ignored, and bindUntilEvent(DESTROY) drops the subscription when the fragment is
      // destroyed.
      ApiProvider.requestMaintenanceStatus()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(bindUntilEvent(FragmentEvent.DESTROY))
              .subscribe(o -> new CallbackDispatcher(this, 21).accept(o), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
   }

   @Override
   public final void initViews() {
      this.binding.setClickListener(this);
      Bundle result = this.getArguments();
      String title = result.getString("title");
      String desc = result.getString("desc");
      this.binding.messageText.setText(title);
      this.binding.titleText.setText(desc);
      Map<String, String> params = EventTracker.newEventParams();
      String jid = SessionManager.getCurrentJid();
      ((ParamMap) params).put("user_jid", jid);
      EventTracker.sendEvent("event_system_maintenance_dialog_show", params);
      MaintenanceManager maintenanceManager = MaintenanceManager.getInstance();
      synchronized (maintenanceManager) {
         // dialogShown is set while holding the manager instance's monitor.
         maintenanceManager.dialogShown.set(true);
      }
   }

   @Override
   public final void dismiss() {
      try {
         // An IllegalStateException from the dismissal is swallowed so the call does not crash.
         super.dismiss();
      } catch (IllegalStateException e) {
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_maintanance_dialog;
   }
}
