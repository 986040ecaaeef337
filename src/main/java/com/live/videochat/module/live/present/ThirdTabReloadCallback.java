/*
 * Reloads the third tab of the live call fragment's binding with the list it receives.
 */
package com.live.videochat.module.live.present;

import com.live.videochat.module.live.fragment.LiveCallFragment;
import com.live.videochat.utility.DataCallback;

import java.util.List;

public final class ThirdTabReloadCallback implements DataCallback {
    public final LiveVideoPresenter presenter;

    public ThirdTabReloadCallback(LiveVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object result) {
        // presenter.view must be a LiveCallFragment, or the cast throws.
        List list = (List) result;
        ((LiveCallFragment) presenter.view).binding.thirdTab.reload(list);
    }
}
