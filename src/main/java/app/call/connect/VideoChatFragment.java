package app.call.connect;

/**
 * One-to-one video chat screen (base of CallFragment and FlashMatchFragment).
 */
public class VideoChatFragment extends BaseCallFragment {
    /** Whether the call report was sent already. */
    public boolean reportSent;

    /** Shows the matching fragment above the video; none by default. */
    public void showMatchingFragment() {
    }

    /** Whether an unanswered call ends on its own. */
    public boolean isTimeoutEnabled() {
        return true;
    }

    /** Tells the user the host is busy; silent by default. */
    public void showHostBusyToast() {
    }
}
