package app.greet;

import app.discovery.model.AnchorPayload;

public final class GreetItemPredicate implements OooOO0.OooO0O0.Oooo000.OooO0oo_2 {
    @Override
    public boolean ʻ(Object o) throws Exception {
        // Rows of any other type are skipped.
        return o instanceof AnchorPayload;
    }
}
