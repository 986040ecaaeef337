/*
 * When an activity entry delivers a CachedFile, this callback builds and shows a popup that cannot
 * be cancelled. The popup shows a header image taken from the owner's activity info and uses the
 * stored message as its text. The Enter button opens the activity page named by the owner's
 * EntryProvider info and then asks the main entry, found through ActivityGuard's static manager,
 * to hide. The Close button only dismisses the popup. After the dialog is shown, the first button
 * is moved to sit against the measured height of the header image.
 */
package app.activity.page;

import app.activity.entry.ActivityEntry;
import app.activity.entry.EntryProvider;
import app.activity.entry.ActivityInfo;
import app.activity.type.EntryType;
import app.databinding2.AbstractDialogButtonsBinding;
import app.util.DeviceUtils;

import app.common.chat.util.AppContext;

import com.bumptech.glide.Glide;

import com.live.videochat.module.activities.pages.ActivityPageActivity;

import support.binding.BindingInflater;
import support.ui.dialog.BasePopupDialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.india.R;

public class ActivityMessageDialogSubscriber implements ActivityEntry.Callback<CachedFile> {

    /**
     * The owner's info field supplies both the header image URL and, on Enter, the page URL and
     * title, so the owner must have loaded its info first.
     */
    public final GiftActivityFactory owner;
    public final Context context;
    public final String message;

    public ActivityMessageDialogSubscriber(GiftActivityFactory owner, Context context, String message) {
        this.owner = owner;
        this.context = context;
        this.message = message;
    }

    @Override
    public void onResult(CachedFile file) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent because it becomes the dialog's content view
        // below.
        AbstractDialogButtonsBinding binding = (AbstractDialogButtonsBinding) BindingInflater.inflate(inflater, R.layout.dialog_activity_message, null, false);
        Glide.with(context)
                .load(((ActivityInfo) owner.info).dialogTitleUrl)
                .into(binding.imageView);
        AppContext.bindEntryView(file, binding.rootLayout, R.id.dialog_title, null, null);
        binding.titleText.setText(message);
        BasePopupDialog.DialogBuilder builder = new BasePopupDialog.DialogBuilder(context);
        builder.setView(binding.contentView);
        BasePopupDialog dialog = builder.create();
        // The dialog can be closed only through the Enter or Close buttons, not by back press or
        // an outside tap.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        binding.setClickListener(view -> {
            switch (view.getId()) {
                case R.id.enter:
                    // Only an EntryProvider info carries a page URL and title; with any other
                    // info, Enter just dismisses the dialog.
                    if (owner.info != null && owner.info instanceof EntryProvider) {
                        EntryProvider entry = (EntryProvider) owner.info;
                        ActivityPageActivity.start(((Activity) context), entry.getEntry().activityPageUrl, entry.getEntry().activityPageTitle);
                        // The main entry is looked up only after the page is started, and a
                        // missing manager or entry skips the hide request.
                        ActivityEntry entry1 = ActivityGuard.manager != null ? ActivityGuard.manager.createEntry(EntryType.ENTRY_TYPE_MAIN) : null;
                        if (entry1 != null) {
                            entry1.shouldHide();
                        }
                    }
                    dialog.dismiss();
                    break;
                case R.id.close:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });

        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Any failure while resizing the window is swallowed, so the dialog still shows at its
        // default size.
        try {
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attr);
        } catch (Exception ignored) {
        }
        dialog.show();

        // Place the button relative to the middle of the header image once it is laid out
        binding.imageView.post(() -> {
            int topMargin = binding.imageView.getHeight() / 2;
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.firstButton.getLayoutParams();
            // The margin is half the image height minus 12dp; for example, a 200px image and a
            // 12dp value of 24px give 100 - 24 = 76px.
            params.topMargin = topMargin - DeviceUtils.dpToPx(context, 12);
            binding.firstButton.setLayoutParams(params);
        });
    }

    /**
     * Errors are ignored, so no dialog appears when the file cannot be delivered.
     */
    @Override
    public void onError(Throwable error) {
    }
}
