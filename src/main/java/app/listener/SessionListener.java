/*
 * One-method callback for session changes that receives a RefreshLayout.
 */
package app.listener;

import app.refresh.RefreshLayout;

public interface SessionListener {
    void onSessionChanged(RefreshLayout refreshLayout);
}
