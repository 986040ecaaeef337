package androidx.mediarouter.media;

import android.view.View;

import com.live.videochat.module.live.fragment.HuntingFragment;
import com.live.videochat.module.live.fragment.MatchingDialogFragment;

/**
 * Runnable of the module.live call screens (R8 merged); kind selects the screen and target must
 * be that screen. Kind 10: camera and microphone are granted on the hunting screen, so its
 * outgoing call is sent. Kind 11: 5 s after the matching dialog opens, its close button shows.
 */
public final class CallScreenTask implements Runnable {
    public final Object target;
    public final int kind;

    public CallScreenTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10:
                ((HuntingFragment) target).sendP2PCall();
                return;
            case 11: {
                MatchingDialogFragment fragment = (MatchingDialogFragment) target;
                if (fragment.binding != null) {
                    fragment.binding.badgeImage.setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
                // Kinds built by other screens (not written here) do nothing.
                return;
        }
    }
}
