/*
 * Messages screen fragment whose view pager holds a message list page and a video history page
 * below a header view. lazyLoad initializes the pager and tracks an analytics event for each
 * selected page. It also forwards the page index to an optional TabChangeListener and binds the
 * header tabs to the pager's titles and adapter. markViewCreated passes the header to
 * UIHelper.fixStatusBar before the base call, and onDestroyView destroys the pager.
 */
package app.chat.rx;

import androidx.viewpager.widget.ViewPager;

import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

import app.analytics3.EventTracker;

import app.databinding.HeadViewBindingBase;

import app.ui.web.BaseFragment;

public class MessagesFragment extends BaseFragment<HeadViewBindingBase> {
    public static final int MESSAGE_TAB = 0;
    public TabChangeListener tabChangeListener;

    @Override
    public final String getRoot() {
        // Before the binding exists, this reports the message list. Only page index 1 maps to
        // video history, so any other index also reports the message list.
        if (binding == null) {
            return "message_list";
        } else {
            if (binding.pager.getCurrentItem() == 1) {
                return "video_history";
            } else {
                return "message_list";
            }
        }
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (binding != null && binding.pager != null) {
            binding.pager.destroy();
        }
    }

    @Override
    public final void markViewCreated() {
        UIHelper.fixStatusBar(binding.headView);
        super.markViewCreated();
    }

    @Override
    public final void lazyLoad() {

        binding.pager.init(this);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                switch (position) {
                    case MESSAGE_TAB:
                        EventTracker.trackEvent("event_message_show");
                        break;
                    // Index 1 is the video history page, matching getRoot.
                    case MESSAGE_TAB+1:
                        EventTracker.trackEvent("event_message_video_history_show");
                        break;
                    default:
                        break;
                }
                // The listener is optional and read on each page change, so it can be set or
                // cleared at any time.
                if (tabChangeListener != null) {
                    tabChangeListener.onMessageTabChange(position);
                }
            }
        });

        binding.headView.bindWithViewPager(binding.pager);
        binding.headView.setTabView(binding.pager.getTitles(), binding.pager.getAdapter());
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_messages;
    }

    public interface TabChangeListener {
        void onMessageTabChange(int index);
    }
}
