/*
 * Error handler for the account-info request. accept ignores every error, which leaves the
 * placeholder prices in place.
 */
package app.call.connect;

import app.api.defaults.NoOpErrorConsumer;

public class LoadErrorConsumer extends NoOpErrorConsumer {

    public LoadErrorConsumer(CloudAnchorsDialog owner) {
        super();
    }

    @Override
    public void accept(Throwable e) throws Exception {
    }
}
