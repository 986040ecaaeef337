/*
 * Works as a stream step that passes a list to ApiHelper.removeBlockedAnchors and then returns
 * that same list object, not a new one.
 */
package app.api.callback;

import io.reactivex.functions.Function;

import com.live.videochat.module.api.ApiHelper;

import java.util.List;

public final class ListPassThroughFunction implements Function {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final ListPassThroughFunction instance = new ListPassThroughFunction();

    private ListPassThroughFunction() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        List anchors = (List) value;
        ApiHelper.removeBlockedAnchors(anchors);
        return anchors;
    }
}
