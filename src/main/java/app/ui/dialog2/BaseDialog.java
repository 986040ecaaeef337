/*
 * Base for full-screen AlertDialogs built around a shared container layout: the constructor
 * creates the dialog, inflates dialog_base, asks the subclass for content through createView and
 * places it in frameContainer. Subclasses change behaviour by overriding the three boolean hooks,
 * which the constructor reads. show() and dismiss() check the dialog's showing state first, so
 * calling either twice does nothing extra.
 */
package app.ui.dialog2;

import androidx.appcompat.app.AlertDialog;

import support.binding.BindingInflater;
import app.databinding2.AbstractContainerBinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.live.videochat.india.R;

public abstract class BaseDialog {
    public Context context;
    public AlertDialog dialog;
    public AbstractContainerBinding binding;

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isTransparentBackground() {
        return false;
    }

    public BaseDialog(Context context) {
        this.context = context;

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        this.dialog = builder.create();
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Colour 0 is fully transparent, so only the inflated layout is visible and not the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        // These hooks are called from the constructor, so an override runs before any subclass
        // field initializer and must not depend on subclass state.
        this.dialog.setCanceledOnTouchOutside(this.isCanceledOnTouchOutside());
        this.dialog.setCancelable(this.isCancelable());

        this.binding = (AbstractContainerBinding) BindingInflater.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_base,
                null,
                false
        );
        // Tapping the shadow area dismisses only when isCanceledOnTouchOutside() returns true; the
        // hook is read again on each tap.
        this.binding.shadowView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (BaseDialog.this.isCanceledOnTouchOutside()) {
                    BaseDialog.this.dismiss();
                }
            }
        });
        // The empty listener makes the container clickable, so it consumes taps on the content
        // itself.
        this.binding.frameContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // Runs inside the superclass constructor, so a subclass override runs first; a subclass
        // field it sets keeps its value only if that field declares no initializer.
        View rootView = this.createView(this.binding.frameContainer);
        this.binding.frameContainer.addView(rootView);

        if (this.isTransparentBackground()) {
            this.binding.frameContainer.setBackground(null);
        }

        this.dialog.setView(this.binding.getRoot());
    }

    /** The dialog's content; subclasses give it here or in onCreateView. */
    public View createView(ViewGroup container) {
        return onCreateView(container);
    }

    public View onCreateView(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " gives no content view");
    }

    /**
     * Does nothing when the dialog is not showing; the two exceptions dismiss can throw are
     * swallowed.
     */
    public void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            try {
                this.dialog.dismiss();
            } catch (IllegalStateException | IllegalArgumentException ignored) {

            }
        }
    }

    /** Same as show(). */
    public void showDialog() {
        show();
    }

    /**
     * The full-screen size and zero decor padding are applied only after the window has been
     * shown, and only when it was not already showing.
     */
    public void show() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();

            Window window = this.dialog.getWindow();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);

            window.getDecorView().setPadding(0, 0, 0, 0);
        }
    }
}
