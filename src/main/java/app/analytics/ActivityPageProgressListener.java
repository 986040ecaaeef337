/*
 * Forwards web page loading progress to the progress bar in the hosting activity's data binding:
 * one method shows or hides the bar, the other sets its value. Both read the binding at call time,
 * so they follow whatever binding the activity holds then.
 */
package app.analytics;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.activities.pages.ActivityPageActivity;

import app.databinding.BaseChatFragmentBinding;

import app.webview.ProgressListener;

public final class ActivityPageProgressListener implements ProgressListener {
    public final ActivityPageActivity activity;

    public ActivityPageProgressListener(ActivityPageActivity activityPageActivity) {
        this.activity = activityPageActivity;
    }

    @Override // app.webview.ProgressListener
    public final void setProgressVisibility(int visibility) {
        VideoChatActivity activityPageActivity = this.activity;
        ViewDataBinding viewDataBinding = activityPageActivity.binding;
        // A null binding means there is no view to update, so the call is ignored; otherwise the
        // binding is cast to BaseChatFragmentBinding and must be that layout's binding.
        if (viewDataBinding == null) {
            return;
        }
        ((BaseChatFragmentBinding) viewDataBinding).progressBar.setVisibility(visibility);
    }

    @Override // app.webview.ProgressListener
    public final void onProgress(int progress) {
        VideoChatActivity activityPageActivity = this.activity;
        ViewDataBinding viewDataBinding = activityPageActivity.binding;
        if (viewDataBinding == null) {
            return;
        }
        ((BaseChatFragmentBinding) viewDataBinding).progressBar.setProgress(progress);
    }
}
