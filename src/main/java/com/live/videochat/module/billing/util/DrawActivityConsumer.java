/*
 * Handles a successful draw-activity response for DrawActivityManager. A response with status 1
 * writes the gain and remaining counts into the manager's LiveData, stores the SKUs that allow a
 * draw, and then signals the callback. A null response, or one with any other status, resets both
 * counts to 0 instead.
 */
package com.live.videochat.module.billing.util;

import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Objects;

import functions.ResultConsumer;
public final class DrawActivityConsumer implements ResultConsumer {
    public final boolean checkSku;
    public final DrawActivityManager.DrawActivityCallback callback;
    public final DrawActivityManager manager;
    public final String sku;

    public DrawActivityConsumer(DrawActivityManager draw, DrawActivityManager.DrawActivityCallback callback) {
        this.manager = draw;
        this.callback = callback;
        // This constructor leaves sku null and checkSku false, so calls built through it take the
        // first callback branch below.
        this.sku = null;
        this.checkSku = false;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // Every outcome ends in the callback's onDrawReady.
        VCProto.DrawActivityResponse response = (VCProto.DrawActivityResponse) o;
        Objects.toString(response);
        // Example: a response with status 0 sets both LiveData values to 0 and then calls the
        // callback.
        if (response == null || response.status != 1) {
            this.manager.gainData.setValue(0);
            this.manager.remainingData.setValue(0);
            DrawActivityManager.DrawActivityCallback draw = this.callback;
            if (draw != null) {
                draw.onDrawReady();
                return;
            }
            return;
        }
        this.manager.gainData.setValue(response.gain);
        this.manager.remainingData.setValue(response.remaining);
        // ableSkus is replaced only on status 1; a failed response keeps the previous array.
        this.manager.ableSkus = response.ableSku;
        if (this.callback != null) {
            // With no SKU to check, the callback is signalled as soon as the counts are stored.
            if (TextUtils.isEmpty(this.sku)) {
                this.callback.onDrawReady();
            } else if (this.checkSku) {
                boolean allowDraw = false;
                String[] skus = this.manager.ableSkus;
                int length = skus.length;
                int i = 0;
                while (true) {
                    // Searches for an entry equal to sku while remaining is above 0; for example,
                    // sku "x" with ableSku {"y","x"} and remaining 2 sets allowDraw at index 1.
                    if (i < length) {
                        String ableSku = skus[i];
                        if (TextUtils.equals(this.sku, ableSku) && response.remaining > 0) {
                            allowDraw = true;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                if (allowDraw) {
                    this.callback.onDrawReady();
                } else {
                    this.callback.onDrawReady();
                }
            } else if (response.remaining > 0) {
                this.callback.onDrawReady();
            } else {
                this.callback.onDrawReady();
            }
        }
    }
}
