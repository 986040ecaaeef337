package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding of layout migrate_dialog: the views its users reach by id and the variables they set
 * (written by views from its callers: ResizeLayoutListener, MigrateDialogActivity, MigrateStateObserver).
 * It extends UpdateInfoBinding, which the mapper builds for this layout, so both casts hold.
 */
public class MigrateDialogBinding extends app.databinding.UpdateInfoBinding {
    public final FrameLayout contentContainer;
    public final TextView contentView;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView statusText;
    public final View waitingView;
    public final View launchButton;
    public final View downloadButton;
    public final ProgressBar progressView;
    public CharSequence description;

    public MigrateDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.contentContainer = (FrameLayout) root.findViewById(R.id.content_container);
        this.contentView = (TextView) root.findViewById(R.id.content_view);
        this.titleText = (TextView) root.findViewById(R.id.title_text);
        this.hintText = (TextView) root.findViewById(R.id.hint_text);
        this.statusText = (TextView) root.findViewById(R.id.status_text);
        this.waitingView = root.findViewById(R.id.waiting_view);
        this.launchButton = root.findViewById(R.id.launch_button);
        this.downloadButton = root.findViewById(R.id.download_button);
        this.progressView = (ProgressBar) root.findViewById(R.id.progress_view);
    }

    public static MigrateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.migrate_dialog, parent, attachToParent);
    }

    public static MigrateDialogBinding bind(View view) {
        return new MigrateDialogBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /** The migration text, shown in the content view. */
    public void setDescription(CharSequence description) {
        this.description = description;
        if (contentView != null) {
            contentView.setText(description);
        }
    }

    /** Two steps: download the new app (1), then open it once it is installed (2). */
    public void updateProgress(boolean installed) {
        if (progressView != null) {
            progressView.setMax(2);
            progressView.setProgress(installed ? 2 : 1);
        }
    }
}
