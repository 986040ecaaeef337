package app.refresh;

import android.view.View;

import app.listener.StateChangeListener;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Shared contract for header and footer views. As a StateChangeListener, each component also
 * receives state changes. setPrimaryColors takes varargs, so callers may pass any number of
 * colors, including none.
 */
public interface RefreshComponent extends StateChangeListener {

    /**
     * 获取真实的视图
     *
     * @return 真实的视图
     */
    View getView();

    /**
     * 获取变换样式
     *
     * @return 变换样式
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 尝试改变主题颜色
     *
     * @param primaryColors 主题颜色数组
     */
    void setPrimaryColors(int... primaryColors);

    /**
     * 初始化
     *
     * @param kernel         RefreshKernel 核心支持
     * @param height         高度
     * @param maxDragHeight  最大拖动高度
     */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * 水平拖动
     *
     * @param percentX         横向拉动的百分比
     * @param offsetX          横向拉动的像素偏移量
     * @param offsetMax        最大偏移量
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 结束时调用
     *
     * @param layout  刷新布局
     * @param success 数据是否成功刷新或加载
     */
    int onFinish(RefreshLayout layout, boolean success);

    /**
     * 开始动画
     *
     * @param layout   刷新布局
     * @param headerHeight 高度
     * @param extendHeight 扩展高度
     */
    void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight);

    /**
     * 是否支持水平拖动
     *
     * @return true 支持水平拖动
     */
    boolean isSupportHorizontalDrag();
}
