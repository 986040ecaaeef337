package app.refresh;

/**
 * 下拉刷新过程的回调
 */
public interface RefreshCallback extends RefreshComponent {

    /**
     * 手指拖动下拉
     *
     * @param percent           下拉的百分比
     * @param offset            下拉的像素偏移量
     * @param headerHeight      标准高度
     * @param extendHeight      扩展高度
     */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 释放回弹
     *
     * @param percent           下拉的百分比
     * @param offset            下拉的像素偏移量
     * @param headerHeight      标准高度
     * @param extendHeight      扩展高度
     */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 释放后触发刷新
     *
     * @param layout            RefreshLayout对象
     * @param headerHeight      标准高度
     * @param extendHeight      扩展高度
     */
    void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight);
}
