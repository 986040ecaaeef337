/*
 * Keeps a container just past the right edge of the movable chat entry. On each translation, it
 * sets the container's x to the entry's x plus the entry's width, and its y to 20 dp below the
 * entry's y. It holds the entry view for that width. While the intro is pending and no anchor is
 * logged in, each move also asks the presenter to animate the intro out.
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

public final class RightSideEntryPositioner implements ChatEntryView.TranslationListener {
    public final ChatEntryPresenter controller;
    public final StateProvider item;
    public final ViewDataBinding binding;
    public final ViewGroup container;
    public final ChatEntryView entryView;
    public final Activity activity;

    @Override
    public final void onTranslate(final float translationX, final float translationY) {
        ChatEntryPresenter controller = this.controller;
        StateProvider item = this.item;
        ViewDataBinding binding = this.binding;
        View container = this.container;
        View entryView = this.entryView;
        Activity activity = this.activity;
        Objects.requireNonNull(controller);
        // The same three conditions as on the left side apply, and the exit is requested on every
        // move for as long as introPending stays true.
        if (!SessionManager.isAnchorLoggedIn() && item instanceof WebViewCallback && controller.introPending) {
            controller.animateOut((WebViewCallback) item, binding);
        }
        // Adding the entry's width puts the container's left edge at the entry's right edge; for
        // example, translationX 40 with a 96-pixel-wide entry gives x 136.
        container.setX(translationX + entryView.getWidth());
        // The 20 dp gap is converted to pixels for the activity and added to the entry's y.
        container.setY(DeviceUtils.dipToPx(activity, 20.0f) + translationY);
    }

    public RightSideEntryPositioner(final ChatEntryPresenter controller, final StateProvider item, final ViewDataBinding binding, final ViewGroup container, final ChatEntryView entryView, final Activity activity) {
        this.controller = controller;
        this.item = item;
        this.binding = binding;
        this.container = container;
        this.entryView = entryView;
        this.activity = activity;
    }
}
