/*
 * Fragment with a two-page ViewPager under a header tab strip. The current page sets the root name
 * from getRoot. Page changes are logged as events and passed to an optional TabChangeListener.
 * lazyInit fits the header to the status bar before calling the base implementation, and
 * onLazyInit sets up the pager. The pager is destroyed with the view.
 */
package app.message.rx;

import app.analytics3.EventTracker;
import app.base.ui.BaseFragment;
import app.databinding2.MessagesBaseBinding;

import androidx.viewpager.widget.ViewPager;

import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class MessagesFragment extends BaseFragment<MessagesBaseBinding> {
    public TabChangeListener tabChangeListener;

    public interface TabChangeListener {
        void onMessageTabChange(int position);
    }

    @Override
    public String getRoot() {
        // With no binding, page 0 or any page other than 1, the result is "message_list"; only
        // page 1 gives "video_history".
        if (binding != null) {

            int p = binding.viewPager.getCurrentItem();
            if (p == 1) {
                return "video_history";
            }
        }
        return "message_list";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips destroy when the binding or its pager was never set.
        if (binding != null && binding.viewPager != null) {
            binding.viewPager.destroy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void lazyInit() {
        UIHelper.fixStatusBar(this.binding.headView);

        super.lazyInit();
    }

    @Override
    public void onLazyInit() {
        this.binding.viewPager.init(this);
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 log an event, but the listener hears every position.
                if (position == 0) {
                    EventTracker.logSingleEvent("event_message_show");
                } else if (position == 1) {
                    EventTracker.logSingleEvent("event_message_video_history_show");
                }
                if (MessagesFragment.this.tabChangeListener != null) {
                    MessagesFragment.this.tabChangeListener.onMessageTabChange(position);
                }
            }
        });
        // The header is bound only after init and takes its titles and adapter from the
        // initialized pager.
        this.binding.headView.bindWithViewPager(this.binding.viewPager);
        this.binding.headView.setTabView(this.binding.viewPager.getTitles(), this.binding.viewPager.getAdapter());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messages;
    }
}
