/*
 * Footer view that shows a loading indicator while more items are fetched. It inflates its own
 * layout, starts hidden, and keeps the loading flag and its visibility in step. It also declares
 * the callback a list uses to ask for the next page.
 */
package com.live.videochat.ui.widgets.onerecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.india.R;

public class OneLoadingLayout extends FrameLayout {

    private boolean mLoading;

    public OneLoadingLayout(Context context) {
        this(context, null);
    }

    public OneLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_one_loading, this);

        mLoading = false;
        setVisibility(GONE);
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        // Visibility follows the flag, so isLoading is true exactly while the footer is shown.
        mLoading = loading;
        setVisibility(loading ? VISIBLE : GONE);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
