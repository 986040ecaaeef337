package app.format;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.call.connect.CloudAnchorsDialog;
import chat.model.PresenceInfo;

/**
 * Holds the preloaded cloud anchors and the screens (fragment managers) that can show the anchor
 * picker. A picker request that arrives while the anchors are still loading is kept in
 * pendingSource / pendingAnchorId and served when they arrive (CloudAnchorPreloadConsumer).
 */
public final class CloudAnchorManager {

    private static final CloudAnchorManager INSTANCE = new CloudAnchorManager();

    /** Screens that registered themselves, the most recent last. */
    public final List<FragmentManager> fragmentManagers = new ArrayList<>();
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final List<PresenceInfo> anchors = new ArrayList<>();
    public String pendingAnchorId;
    public String pendingSource;

    public static CloudAnchorManager getInstance() {
        return INSTANCE;
    }

    public void removeFragmentManager(FragmentManager fragmentManager) {
        fragmentManagers.remove(fragmentManager);
    }

    /**
     * Shows the picker with the preloaded anchors on the most recently registered screen. While
     * the anchors load, the request (source and the anchor it came from) is kept for later.
     * Returns whether the picker was shown.
     */
    public boolean showAnchorPickerDefault(String source, String anchorId) {
        if (loading.get()) {
            pendingSource = source;
            pendingAnchorId = anchorId;
            return false;
        }
        if (fragmentManagers.isEmpty() || anchors.isEmpty()) {
            return false;
        }
        List<String> anchorIds = new ArrayList<>();
        for (PresenceInfo anchor : anchors) {
            if (anchor != null && anchor.userId != null) {
                anchorIds.add(anchor.userId);
            }
        }
        FragmentManager fragmentManager = fragmentManagers.get(fragmentManagers.size() - 1);
        return CloudAnchorsDialog.showCloudAnchors(fragmentManager, anchorIds, source);
    }
}
