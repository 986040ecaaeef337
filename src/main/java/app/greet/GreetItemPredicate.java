/*
 * RxJava filter that passes only AnchorPayload elements, so a mixed adapter list yields just the
 * anchor rows.
 */
package app.greet;

import app.discovery.model.AnchorPayload;

public final class GreetItemPredicate implements io.reactivex.functions.Predicate {
    @Override
    public boolean test(Object o) throws Exception {
        return o instanceof AnchorPayload;
    }
}
