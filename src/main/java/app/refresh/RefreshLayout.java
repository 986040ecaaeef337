package app.refresh;

import android.view.ViewGroup;

/**
 * 下拉刷新
 */
public interface RefreshLayout {

    /**
     * Returns the ViewGroup that backs this refresh layout.
     */
    ViewGroup getLayout();

    /**
     * Reports whether pull-up loading is currently enabled.
     */
    boolean isEnableLoadmore();

    /**
     * 完成刷新
     *
     * @param delay 延迟
     */
    RefreshLayout finishRefresh(int delay);

    /**
     * 完成加载
     *
     * @param delay 延迟
     */
    RefreshLayout finishLoadmore(int delay);

    /**
     * 设置是否启用嵌套滚动功能
     * @param enabled 是否启用
     */
    RefreshLayout setEnableNestedScroll(boolean enabled);

    /**
     * 设置是否启用自动上拉加载
     * @param enabled 是否开启
     */
    RefreshLayout setEnableAutoLoadmore(boolean enabled);
}
