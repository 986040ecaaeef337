package androidx.core.widget;


import com.live.videochat.india.R;
import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.module.discovery.MatchCardDialog;
import com.live.videochat.module.live.fragment.MatchingDialogFragment;

/**
 * Delayed task posted by the app's click handlers; kind selects which screen it finishes for,
 * and target must be that screen.
 */
public final class ClickDelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public ClickDelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                // After the wheel has stopped, the go button takes its normal background again.
                LuckDrawActivity activity = (LuckDrawActivity) target;
                if (activity.binding != null) {
                    activity.binding.tertiaryText.setBackground(activity.getResources().getDrawable(R.drawable.luck_go_btn));
                }
                return;
            }
            case 7:
                // The accepted match card closes when its 5 s connecting progress has run out.
                ((MatchCardDialog) target).dismissCard();
                return;
            case 9:
                // The answer animation has played: the call itself starts.
                ((com.live.videochat.module.live.fragment.HuntingFragment) target).onP2PCallStarted();
                return;
            default:
                // Too few gems for any anchor: matching ends.
                ((MatchingDialogFragment) target).dismissMatching();
                return;
        }
    }
}
