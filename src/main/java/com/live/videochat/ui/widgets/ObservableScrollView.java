/*
 * A scroll view that styles a header from its scroll position once any listener is set. On each
 * scroll it looks up header views in the root view, sets the title's alpha in proportion to the
 * vertical offset, and switches the bar background past a threshold. The listener interface
 * declares no methods, so a non-null listener acts only as an on/off switch.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.live.videochat.india.R;

public class ObservableScrollView extends ScrollView {

    public OnScrollChangedListener onScrollChangedListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Both detail screens (users and anchors) register on fragment_user_detail, which holds
        // header_bar / header_title.
        if (onScrollChangedListener != null) {
            // header fades in over the first 800px of scrolling
            float fraction;
            if (t > 0) {
                // For example, t=400 gives 0.5 and t=1000 gives 1.25; the value is not capped
                // here.
                fraction = t / 800.0F;
            } else {
                fraction = 0.0F;
            }
            // The views are looked up on every scroll callback; the null checks let layouts
            // without these ids scroll unaffected.
            View root = getRootView();
            View headerBar = root.findViewById(R.id.header_bar);
            View headerTitle = root.findViewById(R.id.header_title);
            if (headerBar != null) {
                // The bar switches to the scrolled colour once fraction exceeds 0.7, which is when
                // t is above 560.
                headerBar.setBackgroundResource(fraction > 0.7 ? R.color.user_detail_header_scroll_bg : R.color.transparent);
            }
            if (headerTitle != null) {
                headerTitle.setAlpha(fraction);
            }
        }
    }

    /**
     * Passing null turns the header effect off.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    public interface OnScrollChangedListener {
    }

}
