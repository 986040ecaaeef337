package com.live.videochat.ui.widgets;

import app.databinding2.ProfileDetailBinding;
import app.mine.dialog.ScrollListener;

import android.content.Context;
import android.util.AttributeSet;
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

        // The listener must be a ScrollListener whose owner binding is a ProfileDetailBinding, or
        // the casts throw.
        if (onScrollChangedListener != null) {
            ScrollListener listener = (ScrollListener) onScrollChangedListener;
            // header fades in over the first 800px of scrolling
            float fraction;
            // The fraction is not capped. At t = 400 it is 0.5, and the header background switches
            // once t exceeds 560.
            if (t > 0) {
                fraction = t / 800.0F;
            } else {
                fraction = 0.0F;
            }
            ((ProfileDetailBinding) listener.parent.binding).headerBar
                    .setBackgroundResource(fraction > 0.7 ? R.color.user_detail_header_scroll_bg : R.color.transparent);
            ((ProfileDetailBinding) listener.parent.binding).headerTitle.setAlpha(fraction);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    /**
     * Marker type with no methods. Listeners are recognised by casting.
     */
    public interface OnScrollChangedListener {
    }

}
