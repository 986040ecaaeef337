package common.core.util;

import androidx.core.util.Pair;

/**
 * Two values travelling together: a prop's white and black lists in PropFilterConfig, or a gift
 * resource's local path and image type. A Pair, so callers may read it as one.
 */
public class FilterPair<F, S> extends Pair<F, S> {

    public FilterPair(F first, S second) {
        super(first, second);
    }
}
