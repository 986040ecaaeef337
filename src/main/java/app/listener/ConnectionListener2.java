/*
 * Single-callback interface for connection changes that is handed a RefreshLayout.
 */
package app.listener;

import app.refresh.RefreshLayout;

public interface ConnectionListener2 {
    void onConnectionChanged(RefreshLayout refreshLayout);
}
