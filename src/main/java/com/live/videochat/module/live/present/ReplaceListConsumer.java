/*
 * Replaces the presenter's beauty list with a non-empty result and then restores the selected
 * beauty index. A null or empty result keeps the old list.
 */
package com.live.videochat.module.live.present;

import java.util.List;

import functions.ResultConsumer;
public final class ReplaceListConsumer implements ResultConsumer {
    public final LiveVideoPresenter presenter;

    public ReplaceListConsumer(LiveVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) throws Exception {
        List newList = (List) result;
        if (newList != null && newList.size() > 0) {
            // The list is cleared and refilled in place, so the presenter's list instance stays
            // the same.
            presenter.beautyInfoList.clear();
            presenter.beautyInfoList.addAll(newList);
            // This runs only after the new entries are in the list.
            presenter.restoreBeautyIndex();
        }
    }
}
