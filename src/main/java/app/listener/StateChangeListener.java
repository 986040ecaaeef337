/*
 * Callback that is given a RefreshLayout plus two ConnectionState values on each call.
 */
package app.listener;

import app.refresh.RefreshLayout;
import events.ConnectionState;
public interface StateChangeListener {
    void onStateChanged(RefreshLayout refreshLayout, ConnectionState state, ConnectionState state2);
}
