/*
 * A confirm-only dialog fragment that logs a show event with the current user's jid when its views
 * are set up. It cannot be cancelled by touching outside it, and back-key handling goes to
 * BackKeyListener.RANK_BACK, so the confirm button is the only close path in the code shown. Its
 * window has a transparent background, fills the width minus 30 dp on each side, and wraps its
 * height.
 */
package com.live.videochat.module.rank;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.databinding.ClickButtonTextBinding;
import app.dialog.BackKeyListener;
import app.ui.web.BaseDataBindingFragment;

import com.live.videochat.india.R;
import com.live.videochat.utility.DimenUtils;

import java.util.Map;

public class RankDeniedDialog extends BaseDataBindingFragment<ClickButtonTextBinding> implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_denied_dialog;
    }

    @Override
    public void initViews() {
        // Routes the layout's click bindings to onClick.
        binding.setClickHandler(this);
        final Map<String, String> params = EventTracker.newEventParams();
        final Bundle arguments = getArguments();
        params.put("star_jid", SessionManager.getCurrentJid());
        EventTracker.sendEvent("event_user_ranking_unclick_show", params);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        // Only the confirm button reacts; taps on other views are ignored.
        if (id == R.id.btn_confirm) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing after the host's state is saved throws IllegalStateException; it is swallowed
        // here instead of crashing.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        return root;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The transparent background lets the layout's own background shape show without the
        // default dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(BackKeyListener.RANK_BACK);
        dialog.show();
        // Any exception while sizing the window is swallowed and the dialog is returned at its
        // default size. As an example, 30 dp at density 2 gives 60 px of side padding.
        try {
            final Window window = dialog.getWindow();
            final int padding = DimenUtils.dpToPxApp(30);
            window.getDecorView().setPadding(padding, 0, padding, 0);
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        } catch (Exception e) {
        }
        return dialog;
    }
}
