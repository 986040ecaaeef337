package app.api.callback;

import OooOO0.OooO0O0.Oooo000.OooO0oO_2;

import com.live.videochat.module.api.ApiHelper;

import java.util.List;

public final class ListPassThroughFunction implements OooO0oO_2 {
    /**
     * Holds no state, so this single shared instance serves every call.
     */
    public static final ListPassThroughFunction instance = new ListPassThroughFunction();

    private ListPassThroughFunction() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List list = (List) obj;
        ApiHelper.removeBlockedAnchors(list);
        // Returns the same list it received, not a new one.
        return list;
    }
}
