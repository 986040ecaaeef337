/*
 * Supplies a loading-row holder for the recycler. matches returns false for any position and item,
 * and each holder wraps a new OneLoadingLayout created from the parent's context.
 */
package app.match.ui;

import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.ViewTypeFactory;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.live.videochat.ui.widgets.onerecycler.OneLoadingLayout;

public class LoadingViewHolderFactory implements ViewTypeFactory {
    public LoadingViewHolderFactory(HotAnchorFragment hotAnchorFragment) {
    }

    @Override
    public boolean matches(int position, Object item) {
        return false;
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent) {
        return new BaseViewHolder(new OneLoadingLayout(parent.getContext())) {

            @Override
            public void bind(int position, Object item) {
                // Each bind sets the row to fill the parent's width and wrap its content's height.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(layoutParams);
            }
        };
    }
}
