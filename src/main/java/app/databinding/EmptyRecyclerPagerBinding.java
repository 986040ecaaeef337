/*
 * Holds an empty-state view, a RecyclerView, a ViewPager and a message text view for a subclass to
 * bind. The constructor stores exactly what it receives, with the textView parameter becoming
 * messageText. No observable fields are registered, since the count passed up is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.ui.widgets.EmptyView;

public abstract class EmptyRecyclerPagerBinding extends ViewDataBinding {
    public final EmptyView emptyView;
    public final TextView messageText;
    public final RecyclerView recyclerView;
    public final ViewPager viewPager;

    public EmptyRecyclerPagerBinding(Object bindingComponent, View root, EmptyView emptyView, RecyclerView recyclerView, ViewPager viewPager, TextView textView) {
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.messageText = textView;
    }
}
