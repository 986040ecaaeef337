/*
 * Builds a dialog that lists text items in headerLayout, with dividers between them, and takes an
 * OnItemClickListener for taps. The constructor creates the AlertDialog and fills the data-bound
 * layout once. show() displays the dialog and then stretches its window to full screen, with a
 * transparent background and a bottom-dialog animation. dismiss() closes the dialog only while it
 * is showing.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import java.util.List;

import action.ClickAction;
import actionmode.EnumNames;
import app.databinding.ShareSheetBaseBinding;

public final class BottomDialog implements ClickAction {
    public AlertDialog dialog;
    public OnItemClickListener listener;
    public Context context;
    public ShareSheetBaseBinding binding;

    public BottomDialog(Context context, List<String> items, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom, null, false);
        // Exposes this object to the layout's data binding as its view model, so expressions in
        // the layout can refer to it.
        binding.setViewModel(this);
        dialog.setView(binding.getRoot());
        // Clears any views the layout already placed in headerLayout, so it holds only the rows
        // and dividers added below.
        binding.headerLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            String itemStr = items.get(i);
            TextView textView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.dialog_bottom_text, binding.headerLayout, false);
            // Each row's click listener is built with this dialog and the row's position i.
            textView.setOnClickListener(new ItemClickListener(this, i));
            // Highlight the recommend suffix on matching items.
            if (itemStr.startsWith("Lica")) {
                String recommendStr = context.getString(R.string.recommend);
                SpannableString spanString = new SpannableString(EnumNames.concatStrings(itemStr, recommendStr));
                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent));
                // start is itemStr's length, so the color covers only the text after itemStr in
                // the combined string. For an 8-character item, the span runs from 8 to the end.
                int start = itemStr.length();
                int end = spanString.length();
                spanString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spanString);
            } else {
                textView.setText(itemStr);
            }
            binding.headerLayout.addView(textView);
            // Dividers go only between rows. Three items get dividers after rows 0 and 1 and none
            // after the last, and an empty list adds nothing at all.
            if (i != items.size() - 1) {
                View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_bottom_divider, binding.headerLayout, false);
                binding.headerLayout.addView(view);
            }
        }
    }

    /**
     * Copies the current window attributes and overrides only width and height with MATCH_PARENT.
     * It then clears the decor padding and sets an empty, transparent ColorDrawable background, so
     * the layout fills the screen instead of the default dialog frame.
     */
    public void adjustWindow() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.getWindow().setWindowAnimations(R.style.bottomDialogAnim);
    }

    public void show() {
        // If the window token is no longer valid, show() throws BadTokenException. The exception
        // is swallowed and adjustWindow is skipped, so the call does nothing.
        try {
            if (dialog != null) {
                dialog.show();
                adjustWindow();
            }
        } catch (WindowManager.BadTokenException localBadTokenException) {
            return;
        }
    }

    @Override
    public void dismiss() {
        // The isShowing check means calling dismiss twice, or before show, has no effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
