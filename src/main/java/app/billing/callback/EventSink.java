/*
 * Callback pair for the start of a flow and each holder event.
 */
package app.billing.callback;

import app.billing.model.Holder;

public interface EventSink {
    void onStart();

    void onEvent(Holder productChangeRequest);
}
