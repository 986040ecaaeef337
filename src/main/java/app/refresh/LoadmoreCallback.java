/*
 * Declares the callbacks a load-more footer receives while pulled up, on release and on
 * completion, extending the refresh component contract.
 */
package app.refresh;

public interface LoadmoreCallback extends RefreshComponent {

    boolean setLoadmoreFinished(boolean success);

    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight);

    void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight);
}
