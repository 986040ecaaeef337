/*
 * An empty fragment that only inflates the placeholder layout and does nothing once its view is
 * created.
 */
package app.webview;

import com.live.videochat.india.R;

import app.databinding2.EmptyBinding2;

import app.base.ui.BaseFragment;

public class PlaceHolderFragment extends BaseFragment<EmptyBinding2> {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_place_holder;
    }

    @Override
    public final void markViewCreated() {

    }
}
