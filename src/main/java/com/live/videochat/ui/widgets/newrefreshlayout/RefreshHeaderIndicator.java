/*
 * Empty marker interface implemented by NewSwipeIndicator; it declares no methods.
 */
package com.live.videochat.ui.widgets.newrefreshlayout;

public interface RefreshHeaderIndicator {
}
