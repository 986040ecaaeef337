/*
 * Result and prompt dialog for phone binding, in three variants: a warning asking the user to
 * bind, a success and a fail. show() puts type, code, finishOnDismiss and source in the arguments
 * and sets the listener directly on the instance. onCreateView reads the arguments back and
 * reports a show event for the type. initViews inflates the variant's layout into the root and
 * wires its button to onClick. For warning and fail, the button hands the listener to the host
 * activity and restarts Account Kit login. dismiss() fires the listener once and may finish the
 * host.
 */
package com.live.videochat.module.login.accountkit;

import app.login.phonebind.result.PhoneBindDialog;
import app.account.SessionManager;

import actionmode.StringConversions;

import app.analytics3.EventTracker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.ui.web.BaseDataBindingFragment;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.util.DrawActivityManager;
import com.live.videochat.utility.DeviceUtils;

import app.databinding2.SingleButtonBinding;
import app.databinding2.TipRequestBaseBinding;
import app.databinding2.TwoDescRequestBaseBinding;
import app.databinding2.TipDescRequestBaseBinding;

import java.util.Map;

import app.ui.key.KeyDismissListener;

public class BindPhoneDialog extends BaseDataBindingFragment<SingleButtonBinding> implements View.OnClickListener {

    /**
     * The type values cover the fail dialog, the success dialog and the warning that prompts for
     * binding.
     */
    public static final  int TYPE_FAIL         = 3;//绑定失败
    public static final  int TYPE_SUCCESS      = 2;//绑定成功
    public static final  int TYPE_WARNING      = 1;//提示绑定手机号弹窗


    /**
     * Codes -1 and 2 match what the callers pass: -1 for a local or request failure, and 2 as a
     * server status, which picks the already-bound text.
     */
    private static final int    CODE_NONE         =  0;
    private static final int    CODE_VERIFY_FAILD = -1;
    private static final int    CODE_PHONE_BINDED =  2;

    /**
     * Kept as TYPE_FAIL when the type argument matches none of the three strings.
     */
    public int     type = TYPE_FAIL;
    public int     code = CODE_VERIFY_FAILD;
    public String source; //展示弹窗被调用的来源
    public boolean finishOnDismiss = false;//关闭弹窗后是否关闭前一个页面（如果关闭就关闭);
    public PhoneBindDialog.DismissListener dismissListener;


    public static void show(AbstractBindPhoneActivity activity, int type, int code, boolean finishOnDismiss, PhoneBindDialog.DismissListener dismissListener, String source) {
        BindPhoneDialog fragment = new BindPhoneDialog();
        Bundle args = new Bundle();
        // Stored as a string and matched back in onCreateView with the same conversion.
        args.putString("type", StringConversions.statusToString(type));
        args.putInt("code", code);
        args.putBoolean("finishOnDismiss", finishOnDismiss);
        args.putString("source", source);
        fragment.setArguments(args);
        // Kept only on the instance, not in the arguments bundle.
        fragment.dismissListener = dismissListener;
        // If show() throws, the exception is ignored and dismissListener is called at once.
        try {
            fragment.show(activity.getSupportFragmentManager(), BindPhoneDialog.class.getName());
        } catch (Exception e) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    @Override
    public final void dismiss() {
        // Called before the dialog closes and then cleared, so a second dismiss() does not fire it
        // again.
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }

        // An IllegalStateException is swallowed so the finish step below still runs.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {

        }

        // onClick clears this flag before dismissing when it starts a new Account Kit login, so
        // the host stays open to receive that result.
        if (finishOnDismiss) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                //do nothing
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            String type = args.getString("type");
            if (TextUtils.equals(type, StringConversions.statusToString(TYPE_FAIL))) {
                this.type = TYPE_FAIL;
            } else if (TextUtils.equals(type, StringConversions.statusToString(TYPE_SUCCESS))) {
                this.type = TYPE_SUCCESS;
            } else if (TextUtils.equals(type, StringConversions.statusToString(TYPE_WARNING))) {
                this.type = TYPE_WARNING;
            }
            // show() always puts a code; the CODE_NONE default covers arguments set some other
            // way.
            code = args.getInt("code", CODE_NONE);
            String errorStr = null;
            // Any other code, such as a server status of 3, leaves errorStr null, so the fail
            // event's reason is null.
            switch (code) {
                case CODE_VERIFY_FAILD:
                    errorStr = "check fail";
                    break;
                case CODE_PHONE_BINDED:
                    errorStr = "repeat bind";
                    break;
                case CODE_NONE:
                    break;
            }
            finishOnDismiss = args.getBoolean("finishOnDismiss");
            source = args.getString("source", null);
            switch (this.type) {
                // Only the warning event is sent without a source parameter.
                case TYPE_WARNING:
                    Map<String, String> params = EventTracker.newEventParams();
                    EventTracker.sendEvent("event_billing_phone_bind_show", params);
                    break;
                case TYPE_SUCCESS:
                    Map<String, String> params2 = EventTracker.newEventParams();
                    params2.put("source", source);
                    EventTracker.sendEvent("event_phone_bind_success_show", params2);
                    break;
                case TYPE_FAIL:
                    Map<String, String> params3 = EventTracker.newEventParams();
                    params3.put("source", source);
                    params3.put("reason", errorStr);
                    EventTracker.sendEvent("event_phone_bind_fail_show", params3);
                    break;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    public static final int DEFAULT_TYPE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_phone_bind_dialog;
    }

    @Override
    public final void initViews() {
        binding.setVariable(49, this);
        TipDescRequestBaseBinding warningBinding;
        TipRequestBaseBinding failBinding;
        TwoDescRequestBaseBinding successBinding;
        switch (type) {
            case TYPE_FAIL:
                // Each variant inflates its own layout and attaches it into the base root, so the
                // root holds only the one variant chosen by type.
                failBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_failed, (ViewGroup) binding.getRoot(), true);
                failBinding.requestButton.setOnClickListener(this);
                // Only code 2 gives the already-bound text; -1 and any other server status give
                // the verify-failed text.
                if (code == CODE_PHONE_BINDED) {
                    failBinding.tipText.setText(getString(R.string.bind_failed_has_binded));
                } else {
                    failBinding.tipText.setText(getString(R.string.bind_failed_verify));
                }

                break;

            case TYPE_WARNING:
                warningBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_warning, (ViewGroup) binding.getRoot(), true);
                warningBinding.requestButton.setOnClickListener(this);
                // The reward text needs the session, its main info and phoneBindedReward to all be
                // non-null; otherwise the description is hidden.
                if (SessionManager.getInstance() != null && SessionManager.getInstance().getMainInfo() != null
                        && SessionManager.getInstance().getMainInfo().phoneBindedReward != null) {

                    warningBinding.descText.setVisibility(View.VISIBLE);
                    warningBinding.descText.setText(getString(R.string.bind_phone_warning_reward,
                            String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindedReward.coinCoupon)));

                } else {
                    warningBinding.descText.setVisibility(View.GONE);
                }
                break;

            case TYPE_SUCCESS:
                successBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_success, (ViewGroup) binding.getRoot(), true);
                successBinding.requestButton.setOnClickListener(this);
                if (SessionManager.getInstance() != null && SessionManager.getInstance().getMainInfo() != null
                        && SessionManager.getInstance().getMainInfo().phoneBindedReward != null) {

                    successBinding.descText1.setVisibility(View.VISIBLE);
                    successBinding.descText2.setVisibility(View.VISIBLE);
                    successBinding.tipText.setVisibility(View.VISIBLE);

                    successBinding.descText1.setText(getString(R.string.bind_reward_msg,
                            String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindedReward.msgNum)));
                    successBinding.descText2.setText(getString(R.string.bind_reward_free_coins,
                            String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindedReward.coinCoupon)));


                } else {
                    successBinding.descText1.setVisibility(View.GONE);
                    successBinding.descText2.setVisibility(View.GONE);
                    successBinding.tipText.setVisibility(View.GONE);
                }

                DrawActivityManager.getInstance().loadDrawActivity(null);

                break;
        }
    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        int id = v.getId();
        // The close button dismisses every variant, so the listener and the finish flag apply as
        // set.
        if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.btn_request) {
            AbstractBindPhoneActivity bindPhoneActivity;
            switch (type) {
                case TYPE_WARNING:
                    Map<String, String> warningParams = EventTracker.newEventParams();
                    EventTracker.sendEvent("event_billing_phone_bind_click", warningParams);
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        // This branch casts without an instanceof check, so it relies on the host
                        // being an AbstractBindPhoneActivity.
                        bindPhoneActivity = (AbstractBindPhoneActivity) activity;
                        bindPhoneActivity.dismissListener = dismissListener;
                        bindPhoneActivity.startAccountKitLogin();
                        dismissListener = null; //hand over to the activity
                        // Cleared so the dismiss() below neither finishes the host nor fires the
                        // listener that has just moved to the activity.
                        finishOnDismiss = false;
                    }

                    // If the host is finishing or gone, dismiss still runs with the listener and
                    // the finish flag unchanged.
                    dismiss();
                    break;
                case TYPE_FAIL:
                    // Unlike the warning branch, a host of another type just gets the plain
                    // dismiss below.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                            && activity instanceof AbstractBindPhoneActivity) {
                        bindPhoneActivity = (AbstractBindPhoneActivity) activity;
                        bindPhoneActivity.dismissListener = dismissListener;
                        bindPhoneActivity.startAccountKitLogin();
                        dismissListener = null;
                        finishOnDismiss = false;
                    }

                    dismiss();
                    break;
                case TYPE_SUCCESS:
                    dismiss();
                    break;
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        // Back presses and outside touches do not close it; key events go to
        // KeyDismissListener.accountKitInstance.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(KeyDismissListener.accountKitInstance);
        dialog.show();

        try {
            Window dialogWindow = dialog.getWindow();
            // A 30dp side padding on a MATCH_PARENT window leaves the content 60dp narrower than
            // the screen, e.g. 900 px on a 1080 px screen where 30dp is 90 px.
            dialogWindow.getDecorView().setPadding(DeviceUtils.dpToPxApp(30), 0, DeviceUtils.dpToPxApp(30), 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            return dialog;
        } catch (Exception e) {
            return dialog;
        }

    }



    public interface DismissListener {
        void onDismiss();
    }
}
