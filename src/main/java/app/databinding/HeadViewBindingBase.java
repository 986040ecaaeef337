/*
 * Abstract binding holder that exposes a header message view and a messages pager from an inflated
 * layout, with no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.messages.MessagesViewPager;
import com.live.videochat.ui.widgets.HeadViewMessage;

public abstract class HeadViewBindingBase extends ViewDataBinding {
    public final HeadViewMessage headView;
    public final MessagesViewPager pager;

    public HeadViewBindingBase(Object bindingComponent, View root, HeadViewMessage headView2, MessagesViewPager pager2) {
        super(bindingComponent, root, 0);
        this.headView = headView2;
        this.pager = pager2;
    }
}
