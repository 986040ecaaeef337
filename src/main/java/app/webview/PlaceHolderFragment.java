package app.webview;

import com.live.videochat.india.R;

import app.databinding.BaseEmptyBinding;

import app.ui.web.BaseFragment;

public class PlaceHolderFragment extends BaseFragment<BaseEmptyBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_place_holder;
    }

    @Override
    public final void markViewCreated() {

    }
}
