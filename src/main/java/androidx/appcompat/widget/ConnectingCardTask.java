package androidx.appcompat.widget;

import android.view.View;

import com.live.videochat.module.live.fragment.ConnectingFragment;

/**
 * Delayed task of the module.live connecting card (R8 merged runnable). Kind 11: on a
 * match_flash call the hang-up button, hidden at first, shows 5 s after the card opens.
 */
public final class ConnectingCardTask implements Runnable {
    public final Object target;
    public final int kind;

    public ConnectingCardTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                ConnectingFragment fragment = (ConnectingFragment) target;
                if (fragment.binding != null) {
                    fragment.binding.avatarImage.setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
                // Kinds built by other screens (not written here) do nothing.
                return;
        }
    }
}
