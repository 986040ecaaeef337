/*
 * When the main info response arrives, starts three independent requests. Emoji categories go to
 * the third tab, prop categories to the second, and sorted stickers to the first. Each request's
 * result is mapped and handed to a callback that reloads its tab of the live call fragment. The
 * requests are not ordered, so the tabs may fill in any order.
 */
package com.live.videochat.module.live.present;

import com.live.videochat.model.MaterialType;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.ResultCallback;

import app.format.CategoryListConsumer;
import app.format.EmojiCategoryMapper;
import app.format.EmptyListOnErrorConsumer;
import app.format.ErrorListConsumer;
import app.format.ListFallbackConsumer;
import app.format.MaterialListConsumer;
import app.format.PropCategoryLoader;
import app.format.SortedMaterialListMapper;

import reactive.ApiCall;
import request.RequestHelper;
public final class MainInfoCallback implements ResultCallback {
    public final LiveVideoPresenter presenter;

    public MainInfoCallback(LiveVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object result) {
        VCProto.MainInfoResponse config = (VCProto.MainInfoResponse) result;
        LiveVideoPresenter presenter = this.presenter;
        ThirdTabReloadCallback callback = new ThirdTabReloadCallback(presenter);
        // Both consumers wrap the same callback, so the success path and the error path both end
        // at the third tab.
        RequestHelper.request(ApiCall.of(MaterialType.EMOJI).map(new EmojiCategoryMapper()),
                new CategoryListConsumer(callback),
                new EmptyListOnErrorConsumer(callback));
        SecondTabReloadCallback callback1 = new SecondTabReloadCallback(presenter);
        // Prop categories are requested with an empty-string key and loaded through
        // PropCategoryLoader into the second tab.
        RequestHelper.request(ApiCall.of("").map(new PropCategoryLoader()),
                new ListFallbackConsumer(callback1),
                new ErrorListConsumer(callback1));

        FirstTabReloadCallback callback2 = new FirstTabReloadCallback(presenter);
        // Stickers are sorted by SortedMaterialListMapper before they reach the first tab.
        RequestHelper.request(ApiCall.of(MaterialType.STICKER).map(new SortedMaterialListMapper()),
                new MaterialListConsumer(callback2),
                new ErrorListConsumer(callback2));
    }
}
