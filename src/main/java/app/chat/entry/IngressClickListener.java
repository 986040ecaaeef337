/*
 * Handles clicks on the first-show ingress button. Both the close control and the main entry
 * remove the button and fall back to the regular entry through PromoManager.showFallback. The main
 * entry also logs an "ingress" click and reopens the promo web page via bindPromo. Any other view
 * id does nothing.
 */
package app.chat.entry;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import app.activitypage.callback.PageMarker;
import app.analytics3.EventTracker;
import app.databinding.ClickableButtonBinding;

public final class IngressClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final IngressLoadCallback entryPage;
    public final PageMarker callback;
    public final ViewGroup parent;
    public final ClickableButtonBinding binding;

    @Override
    public final void onClick(final View view) {
        IngressLoadCallback loadCallback = this.entryPage;
        ViewGroup group = this.container;
        ViewDataBinding entryBinding = this.binding;
        ViewGroup group1 = this.parent;
        int id = view.getId();
        if (id != R.id.close) {
            if (id == R.id.main_entry) {
                EventTracker.logEntryClick("ingress");
                // Removal exceptions are ignored so that showFallback, and bindPromo on the main
                // entry, still run.
                try {
                    group.removeView(entryBinding.getRoot());
                } catch (Exception ignored) {}
                // group1 is the page container and group the entry container, matching
                // showFallback's (viewGroup, container) order.
                loadCallback.manager.showFallback(group1, group);
                PromoManager.bindPromo(loadCallback.manager, group1);
            }
        } else {
            try {
                group.removeView(entryBinding.getRoot());
            } catch (Exception ignored) {}
            loadCallback.manager.showFallback(group1, group);
        }
    }

    public IngressClickListener(final IngressLoadCallback entryPage, final ViewGroup container, final ClickableButtonBinding binding, final ViewGroup parent, final PageMarker callback) {
        this.entryPage = entryPage;
        this.container = container;
        this.binding = binding;
        this.parent = parent;
        this.callback = callback;
    }
}
