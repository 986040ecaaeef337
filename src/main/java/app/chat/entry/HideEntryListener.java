package app.chat.entry;

import androidx.databinding.ViewDataBinding;

import app.activitypage.callback.WebViewCallback;
import io.reactivex.functions.Consumer;

/**
 * Delayed step of the chat entry's text bubble (kind 1: the bubble's timer ran out, so it fades
 * out unless a drag has hidden it already).
 */
public final class HideEntryListener implements Consumer<Object> {
    public final ChatEntryPresenter presenter;
    public final WebViewCallback callback;
    public final ViewDataBinding binding;
    public final int kind;

    public HideEntryListener(ChatEntryPresenter presenter, WebViewCallback callback, ViewDataBinding binding, int kind) {
        this.presenter = presenter;
        this.callback = callback;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 1:
                presenter.animateOut(callback, binding);
                return;
            default:
                return;
        }
    }
}
