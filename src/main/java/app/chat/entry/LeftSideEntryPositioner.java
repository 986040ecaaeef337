/*
 * Keeps a container on the left of the movable chat entry. Each time the entry is translated, the
 * container is placed so that its right edge meets the entry's x and its top sits 20 dp below the
 * entry's y. While the intro is pending and no anchor is logged in, each move also asks the
 * presenter to animate the intro out.
 */
package app.chat.entry;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.activitypage.callback.StateProvider;
import app.activitypage.callback.WebViewCallback;
import app.account.SessionManager;

import com.live.videochat.module.activities.view.ChatEntryView;
import com.live.videochat.utility.DeviceUtils;

import java.util.Objects;

public final class LeftSideEntryPositioner implements ChatEntryView.TranslationListener {
    public final ChatEntryPresenter controller;
    public final StateProvider item;
    public final ViewDataBinding binding;
    public final ViewGroup container;
    public final Activity activity;

    @Override
    public final void onTranslate(final float translationX, final float translationY) {
        ChatEntryPresenter controller = this.controller;
        StateProvider item = this.item;
        ViewDataBinding binding = this.binding;
        View container = this.container;
        Activity activity = this.activity;
        Objects.requireNonNull(controller);
        // All three checks must pass: no anchor is logged in, the item is a WebViewCallback, and
        // introPending is set, which the icon callback sets after a successful load.
        if (!SessionManager.isAnchorLoggedIn() && item instanceof WebViewCallback && controller.introPending) {
            controller.animateOut((WebViewCallback) item, binding);
        }
        // Subtracting the width puts the container's right edge at the entry's x; for example,
        // translationX 300 with width 120 gives x 180.
        container.setX(translationX - container.getWidth());
        // dipToPx converts the fixed 20 dp gap for the activity, so the offset keeps its physical
        // size on any screen.
        container.setY(DeviceUtils.dipToPx(activity, 20.0f) + translationY);
    }

    public LeftSideEntryPositioner(final ChatEntryPresenter controller, final StateProvider item, final ViewDataBinding binding, final ViewGroup container, final Activity activity) {
        this.controller = controller;
        this.item = item;
        this.binding = binding;
        this.container = container;
        this.activity = activity;
    }
}
