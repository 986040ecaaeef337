/*
 * Empty fragment that inflates the fragment_place_holder layout and does nothing when lazily
 * initialised.
 */
package app.webview.client;

import app.base.ui.BaseFragment;
import app.databinding2.EmptyBinding2;

import com.live.videochat.india.R;

public class PlaceHolderFragment extends BaseFragment<EmptyBinding2> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_place_holder;
    }

    @Override
    public void lazyInit() {
    }
}
