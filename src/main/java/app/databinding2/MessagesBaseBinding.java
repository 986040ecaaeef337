/*
 * Abstract holder for a layout's header view and view pager, giving subclasses and callers typed
 * final references to both.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessagesBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.live.videochat.ui.widgets.HeadViewMessage headView;
    @NonNull
    public final com.live.videochat.module.messages.MessagesViewPager viewPager;

    public MessagesBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , com.live.videochat.ui.widgets.HeadViewMessage headView
        , com.live.videochat.module.messages.MessagesViewPager viewPager
    ) {
        // localFieldCount is passed on unchanged and sets how many observable fields the subclass
        // tracks.
        super(_bindingComponent, root, localFieldCount);
        this.headView = headView;
        this.viewPager = viewPager;
    }
}
