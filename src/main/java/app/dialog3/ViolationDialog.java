/*
 * Dialog fragment for a violation notice that the user cannot cancel, dismiss by tapping outside,
 * or close with Back. onCreateDialog makes the window transparent and wide, initViews shows the
 * bundled body text and reports the show event, and the confirm button finishes the hosting
 * activity rather than just closing the dialog.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.live.videochat.india.R;
import com.live.videochat.utility.DeviceUtils;

import app.ui.web.BaseDataBindingFragment;

import app.databinding2.ButtonCardBaseBinding;

import app.analytics3.EventTracker;

/**
 * 违规处理弹窗
 */
public class ViolationDialog extends BaseDataBindingFragment<ButtonCardBaseBinding> implements View.OnClickListener {

    /**
     * Constant 0, also read by BackKeyListener.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

// ------------------------------------------------------------------------------------------

/*  初始化  */

// 背景透明
// 不可取消
// 不可直接返回关闭

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // With cancelable false and the Back key consumed below, the confirm button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(BackKeyListener.INSTANCE);

        dialog.show();

        // Sizing failures, such as a null window, are swallowed so the dialog is still returned at
        // its default size.
        try {

            Window window = dialog.getWindow();
            View decorView = window.getDecorView();
            // 30dp of padding on each side with MATCH_PARENT width leaves the content 60dp
            // narrower than the screen, for example 300dp on a 360dp-wide display.
            decorView.setPadding(DeviceUtils.dpToPxApp(30), 0, DeviceUtils.dpToPxApp(30), 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

        } catch (Exception ignored) {
        }

        return dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_violation_dialog;
    }

    @Override
    public final void initViews() {

        // 通用的点击事件监听设置
        binding.setListener(this);

        // 基础数据设置

        Bundle bundle = getArguments();

        // Requires an arguments bundle; without one these reads throw NullPointerException.
        String jid = bundle.getString("jid");
        String liveId = bundle.getString("liveId");
        String sid = bundle.getString("sid");
        String body = bundle.getString("body");

        binding.desc.setText(body);

        // 上报
        EventTracker.reportViolationDialogShow();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void dismiss() {
        // An IllegalStateException from the base dismiss, such as after the host has saved its
        // state, is ignored so closing does not crash.
        try {
            super.dismiss();
        } catch (IllegalStateException ignored) {
        }
    }

// ------------------------------------------------------------------------------------------
/*  控制区  */

// 可点击事件的响应
    @Override
    public void onClick(View view) {

        Activity activity;

        switch (view.getId()) {

            case R.id.btn_confirm: {

                activity = getActivity();

                // Skips finish when the activity is gone or already finishing.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {

                    activity.finish();
                }

                break;
            }

            default:
        }
    }
}
