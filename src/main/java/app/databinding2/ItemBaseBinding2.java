package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Layout Data Binding
 */
public abstract class ItemBaseBinding2 extends ViewDataBinding {

    public final View dividerTop;

    public final View dividerBottom;

    public final TextView titleText;

    public final ConstraintLayout layoutBody;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    /**
     * The dividers on the left and right of the body layout.
     */
    public final View leftDivider;

    public final View rightDivider;

    /**
     * The footer layout and its text, placed below the body.
     */
    public final ConstraintLayout layoutFooter;

    public final TextView footerText;

    /**
     * 构造方法
     *  @param binding        绑定对象
     * @param localField     当前布局的变量个数
     * @param root           绑定布局根视图
     * @param dividerTop     顶部分割线
     * @param dividerBottom  底部分割线
     * @param titleText      标题文本
     * @param layoutBody     主体内容布局
     * @param leftIcon       主体布局左侧图标
     * @param rightIcon      主体布局右侧图标
     * @param leftDivider    主体布局左侧分割线
     * @param rightDivider   主体布局右侧分割线
     * @param layoutFooter   底部布局
     * @param footerText     底部布局文本
     */
    public ItemBaseBinding2(Object binding, View root, int localField, View dividerTop, View dividerBottom,
        TextView titleText, ConstraintLayout layoutBody, ImageView leftIcon, ImageView rightIcon, View leftDivider,
        View rightDivider, ConstraintLayout layoutFooter, TextView footerText) {
        // Ten views are passed in a fixed order and kept in final fields. A subclass must cast its
        // mapped slots to match this parameter list exactly.
        super(binding, root, localField);

        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.layoutBody = layoutBody;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.layoutFooter = layoutFooter;
        this.footerText = footerText;
    }
}
