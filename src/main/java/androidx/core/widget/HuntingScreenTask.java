package androidx.core.widget;

import com.live.videochat.module.live.fragment.HuntingFragment;

/**
 * Delayed task of the module.live hunting screen (R8 merged runnable). Kind 9: one second after
 * the free-time countdown starts, the hunting answer layer in the room's top container (top_container) is
 * removed.
 */
public final class HuntingScreenTask implements Runnable {
    public final Object target;
    public final int kind;

    public HuntingScreenTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9: {
                HuntingFragment fragment = (HuntingFragment) target;
                if (fragment.binding != null) {
                    fragment.binding.rootFrame.removeAllViews();
                }
                return;
            }
            default:
                throw new IllegalStateException("HuntingScreenTask: unknown kind " + kind);
        }
    }
}
