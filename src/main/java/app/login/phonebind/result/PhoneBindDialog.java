/*
 * Shows the outcome of a phone-binding attempt, or a prompt to start one, as a non-cancelable
 * dialog in one of three states. show packs the state, result code, finish flag and source into
 * the fragment arguments. onCreateView reads them back and logs a matching analytics event, and
 * initViews inflates the layout for that state. For WARNING and FAILED, the request button hands
 * the dismiss listener to the host activity and starts a new login there, so the listener fires
 * only when the next result dialog closes. dismiss fires the listener at most once and can finish
 * the host activity.
 */
package app.login.phonebind.result;

import app.account.SessionManager;
import app.analytics.events.AnalyticsLogger;
import app.base.ui.BindingFragment;
import app.databinding2.SingleButtonBinding;
import app.databinding2.TipDescRequestBaseBinding;
import app.databinding2.TipRequestBaseBinding;
import app.databinding2.TwoDescRequestBaseBinding;
import app.payment.paytm.LuckDrawManager;
import app.util.DeviceUtils;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.live.videochat.india.R;
import com.live.videochat.module.login.accountkit.AbstractBindPhoneActivity;

import java.util.Map;

public class PhoneBindDialog extends BindingFragment<SingleButtonBinding> implements View.OnClickListener {

    /**
     * This default stays when the arguments hold no known state name, so an unknown type shows the
     * failure layout.
     */
    public State state = State.FAILED;
    /**
     * Result code: -1 means a check failure and 2 means an already-bound number. It picks the
     * failure text and the analytics reason.
     */
    public int code = -1;
    /**
     * When true, dismiss finishes the host activity. A retry clears it so the activity stays open
     * for the new attempt.
     */
    public boolean finishOnDismiss = false;
    public DismissListener dismissListener;
    public String source;

    /**
     * Any exception from show() is swallowed. Then no dialog appears and dismissListener is called
     * at once.
     */
    public static void show(AbstractBindPhoneActivity activity, State state, int code, boolean finishOnDismiss, DismissListener dismissListener,String source) {
        // The state travels by enum name and is parsed back in onCreateView. The listener is set
        // on the instance, not in the arguments, so it is lost if the fragment is rebuilt from its
        // arguments.
        Bundle args = new Bundle();
        PhoneBindDialog dialog = new PhoneBindDialog();
        args.putString("type", state.name());
        args.putInt("code", code);
        args.putBoolean("finishOnDismiss", finishOnDismiss);
        args.putString("source", source);
        dialog.setArguments(args);
        dialog.dismissListener = dismissListener;
        try {
            dialog.show(activity.getSupportFragmentManager(), PhoneBindDialog.class.getName());
        } catch (Exception ignored) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_bind_dialog;
    }

    @Override
    public void dismiss() {
        // The listener is fired and cleared first, so it runs at most once even if dismiss is
        // called again.
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }
        // super.dismiss can throw IllegalStateException, for instance after the activity has saved
        // its state. It is ignored here so the finish step below still runs.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {

        }
        // The host is finished only while it is still alive, which skips activities that are
        // already finishing or destroyed.
        if (finishOnDismiss) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        // btn_close always dismisses, while btn_request acts according to the current state.
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_request:
                switch (state) {
                    // WARNING starts the first binding attempt from the prompt.
                    case WARNING:
                        AnalyticsLogger.sendEvent("event_billing_phone_bind_click", AnalyticsLogger.createEventParams());
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            AbstractBindPhoneActivity bindPhoneActivity = (AbstractBindPhoneActivity) activity;
                            // The listener moves to the activity so the callbacks pass it to the
                            // next result dialog. Clearing it and finishOnDismiss means the
                            // dismiss below neither fires the listener nor finishes the activity.
                            bindPhoneActivity.dismissListener = dismissListener;
                            bindPhoneActivity.startAccountKitLogin();
                            dismissListener = null;
                            finishOnDismiss = false;
                        }
                        dismiss();
                        break;
                    // SUCCESS only closes, which fires the listener and finishes the host if
                    // finishOnDismiss is set.
                    case SUCCESS:
                        dismiss();
                        break;
                    case FAILED:

                        // FAILED retries the same way as WARNING, but only when the host is an
                        // AbstractBindPhoneActivity. Otherwise the dismiss below acts as a plain
                        // close and fires the listener.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && activity instanceof AbstractBindPhoneActivity) {
                            AbstractBindPhoneActivity bindPhoneActivity = (AbstractBindPhoneActivity) activity;
                            bindPhoneActivity.dismissListener = dismissListener;

                            bindPhoneActivity.startAccountKitLogin();

                            dismissListener = null;
                            finishOnDismiss = false;
                        }
                        dismiss();
                        break;
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window gets a transparent background, and the dialog ignores outside touches and
        // cancel requests.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (null != dialog.getWindow()) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key keeps it from closing the dialog, so only the buttons can
                // end it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        dialog.show();
        // Equal horizontal padding on the decor view plus MATCH_PARENT width makes a full-width
        // dialog inset on both sides. Any failure here is ignored and the dialog is still
        // returned.
        try {
            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(DeviceUtils.getDimenPixelSize(30), 0, DeviceUtils.getDimenPixelSize(30), 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, the field defaults stay in place: FAILED, -1, false and a null
        // source.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("type");
            if (TextUtils.equals(type, State.FAILED.name())) {
                state = State.FAILED;
            } else if (TextUtils.equals(type, State.SUCCESS.name())) {
                state = State.SUCCESS;
            } else if (TextUtils.equals(type, State.WARNING.name())) {
                state = State.WARNING;
            }
            // A missing code reads as 0, which maps to a null reason. show always stores a code,
            // so -1 from the failure paths gives "check fail" and 2 gives "repeat bind".
            code = bundle.getInt("code", 0);
            String reason;
            switch (code) {
                case -1:
                    reason = "check fail";
                    break;
                case 2:
                    reason = "repeat bind";
                    break;
                default:
                    reason = null;
                    break;
            }
            // finishOnDismiss and source come from the arguments; source is reported with the
            // success and failure events.
            finishOnDismiss = bundle.getBoolean("finishOnDismiss");
            source = bundle.getString("source", null);
            // Each state logs its own show event. Only FAILED carries the reason, which is null
            // for any code other than -1 and 2.
            switch (state) {
                case SUCCESS:
                    Map<String, String> successParams = AnalyticsLogger.createEventParams();
                    successParams.put("source", source);
                    AnalyticsLogger.sendEvent("event_phone_bind_success_show", successParams);
                    break;
                case FAILED:
                    Map<String, String> failParams = AnalyticsLogger.createEventParams();
                    failParams.put("source", source);
                    failParams.put("reason", reason);
                    AnalyticsLogger.sendEvent("event_phone_bind_fail_show", failParams);
                    break;
                case WARNING:
                    AnalyticsLogger.sendEvent("event_billing_phone_bind_show", AnalyticsLogger.createEventParams());
                    break;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initViews() {
        // hand this fragment to the layout as binding variable 50
        binding.setVariable(50, this);
        switch (state) {
            case SUCCESS:
                // Each state inflates its own layout attached to binding.getRoot(), with the request
                // button routed to onClick.
                TwoDescRequestBaseBinding succBinding = (TwoDescRequestBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_success, (ViewGroup) binding.getRoot(), true);
                succBinding.requestButton.setOnClickListener(this);
                // The reward lines appear only when the session, its main info and
                // phoneBindedReward all exist; otherwise all three texts are hidden.
                if (SessionManager.getInstance() != null && SessionManager.getInstance().getMainInfo() != null && SessionManager.getInstance().getMainInfo().phoneBindedReward != null) {
                    succBinding.descText1.setVisibility(View.VISIBLE);
                    succBinding.descText2.setVisibility(View.VISIBLE);
                    succBinding.tipText.setVisibility(View.VISIBLE);
                    // The message count and coupon value are turned into text and formatted into
                    // the reward strings.
                    succBinding.descText1.setText(getString(R.string.bind_reward_msg, String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindedReward.msgNum)));
                    succBinding.descText2.setText(getString(R.string.bind_reward_free_coins, String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindedReward.coinCoupon)));
                } else {
                    succBinding.descText1.setVisibility(View.GONE);
                    succBinding.descText2.setVisibility(View.GONE);
                    succBinding.tipText.setVisibility(View.GONE);
                }
                LuckDrawManager.getInstance().refresh(null);
                break;
            case FAILED:
                TipRequestBaseBinding failBinding = (TipRequestBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_failed, (ViewGroup) binding.getRoot(), true);
                failBinding.requestButton.setOnClickListener(this);
                // Code 2 selects the already-bound text; for example, it comes from a bind
                // response with status 2. Any other code, including -1, selects the verify-failed
                // text.
                if (code == 2) {
                    failBinding.tipText.setText(getString(R.string.bind_failed_has_binded));
                } else {
                    failBinding.tipText.setText(getString(R.string.bind_failed_verify));
                }
                break;
            case WARNING:
                TipDescRequestBaseBinding warnBinding = (TipDescRequestBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_warning, (ViewGroup) binding.getRoot(), true);
                warnBinding.requestButton.setOnClickListener(this);

                // This is the same reward check as SUCCESS, but only the coupon value is shown, in
                // a single description line.
                if (SessionManager.getInstance() != null && SessionManager.getInstance().getMainInfo() != null && SessionManager.getInstance().getMainInfo().phoneBindedReward != null) {
                    warnBinding.descText.setVisibility(View.VISIBLE);
                    warnBinding.descText.setText(getString(R.string.bind_phone_warning_reward, String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindedReward.coinCoupon)));
                } else {
                    warnBinding.descText.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Runs when a binding flow ends, either on dismiss or right away when show throws. Retries
     * pass the listener on instead of firing it.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * WARNING prompts the user to bind, while SUCCESS and FAILED report a result. onCreateView
     * matches the "type" argument against these names.
     */
    public enum State {
        WARNING,
        SUCCESS,
        FAILED,
    }
}
