package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * 图片按钮布局绑定基类
 */
public abstract class ProgressBaseBinding extends ViewDataBinding {

    /**
     * 根布局
     */
    public final FrameLayout frameLayout;

    /**
     * 按钮图片资源
     */
    public int position;

    /**
     * 为真时根布局高度为 wrap_content，否则为 match_parent
     */
    public boolean loading;

    /**
     * 按钮宽高
     */
    public int progress;

    /**
     * 构造方法
     *
     * @param binding         布局绑定对象
     * @param root            布局根视图
     * @param localFieldCount 当前布局变量个数
     * @param frameLayout     根布局
     */
    public ProgressBaseBinding(final Object binding, final View root, final int localFieldCount,
        final FrameLayout frameLayout) {
        // Only the frame layout is fixed here. The position, loading and progress fields are plain
        // fields that the subclass setters fill in.
        super(binding, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    /**
     * 设置按钮宽高
     *
     * @param progress 按钮宽高
     */
    public abstract void setProgress(final int progress);

    /**
     * 设置加载状态
     *
     * @param loading 为真时根布局高度为 wrap_content
     */
    public abstract void setLoading(final boolean loading);
}
