package app.ui.base;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.TipsView;

import app.base.ui.BaseFragment;

/**
 * 优化TipsView，减少每个页面中操作该view的代码行数， 提高可读性。
 * 1. 加载错误
 * 2. 空页面
 */
public abstract class BaseTipsFragment<T extends ViewDataBinding> extends BaseFragment<T> implements com.live.videochat.ui.widgets.TipsView.OnRetryListener {

    public com.live.videochat.ui.widgets.TipsView tipsView;

    /**
     * 刷新数据
     */
    public abstract void onRefresh();

    /**
     * Both helpers do nothing until a subclass assigns tipsView, so calling them before the view
     * exists has no effect.
     */
    public final void showEmptyPage2(String text) {
        if (tipsView != null) {
            tipsView.showEmptyPage(text);
        }
    }

    public final void showLoadFailPage() {
        if (tipsView != null) {
            tipsView.showLoadFailView();
        }
    }

    /** Called once the page is first shown (lazy init); subclasses load their data here. */
    public void onLayoutReady() {
    }

    @Override
    public void onLazyInit() {
        onLayoutReady();
    }
}
