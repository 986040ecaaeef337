/*
 * Bottom-sheet style menu dialog: the constructor builds one TextView per string in menuList, with
 * a divider between neighbours, and attaches an ItemClickListener that carries each row's index.
 * Choosing a row calls OnSelectListener.onSelect with that index and dismisses the dialog. show()
 * displays the dialog and only then applies the full-width window layout and bottom animation.
 * Clicks routed through the binding's presenter reach onViewClick, which only dismisses.
 */
package app.ui.dialog2;

import androidx.appcompat.app.AlertDialog;

import support.binding.BindingInflater;

import app.databinding2.AbstractSampleBinding;
import app.ui.viewevent.ViewClickListener;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.videochat.india.R;

import java.util.List;

public class BottomDialog implements ViewClickListener {
    public Context context;
    public OnSelectListener listener;
    public AlertDialog dialog;
    public AbstractSampleBinding binding;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    /**
     * Builds all rows immediately; an empty menuList gives a dialog with no rows and no dividers.
     */
    public BottomDialog(Context context, List<String> menuList, OnSelectListener listener) {
        this.context = context;
        this.listener = listener;

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        this.dialog = builder.create();
        this.dialog.setCanceledOnTouchOutside(true);

        this.binding = (AbstractSampleBinding) BindingInflater.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_bottom,
                null,
                false
        );
        this.binding.setPresenter(this);
        this.dialog.setView(this.binding.getRoot());

        // Clears any views the layout already holds, so the container holds only the rows added
        // below.
        binding.containerLayout.removeAllViews();
        for (int index = 0; index < menuList.size(); index++) {
            String text = menuList.get(index);

            TextView textView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.dialog_bottom_text, binding.containerLayout, false);

            // Each row's listener carries its own index, which becomes the position passed to
            // onSelect.
            textView.setOnClickListener(new ItemClickListener(this, index));

            // Rows whose text starts with "Lica" get the recommend string appended, and only that
            // suffix is coloured with the accent colour.
            if (text.startsWith("Lica")) {
                String newLevel = context.getString(R.string.recommend);
                String levelDescText = text + newLevel;

                SpannableString spannableString = new SpannableString(levelDescText);
                ForegroundColorSpan colorSpan =
                        new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent));
                // The span runs from the end of the original text to the end of the combined
                // string; for a 5-character text and a 3-character suffix it covers 5 to 8.
                spannableString.setSpan(colorSpan, text.length(), spannableString.length(),
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            } else {
                textView.setText(text);
            }

            binding.containerLayout.addView(textView);

            // A divider follows every row except the last, so n rows get n−1 dividers.
            if (index != menuList.size() - 1) {
                View dividerView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_bottom_divider, binding.containerLayout, false);

                binding.containerLayout.addView(dividerView);
            }
        }
    }

    /**
     * Must run after dialog.show(), since the window attributes are read from and written to the
     * displayed window.
     */
    public final void applyWindowLayout() {
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        window.getDecorView().setPadding(0, 0, 0, 0);


        // A ColorDrawable created with no argument has colour 0, which is transparent.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setWindowAnimations(R.style.bottomDialogAnim);
    }

    /**
     * A BadTokenException from show() is swallowed, so the call then does nothing visible.
     */
    public void show() {
        try {
            if (this.dialog != null) {
                this.dialog.show();
                applyWindowLayout();
            }
        } catch (WindowManager.BadTokenException ignored) {

        }
    }

    /**
     * Dismisses without calling onSelect, so no position is reported for this path.
     */
    @Override
    public void onViewClick(View view) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
