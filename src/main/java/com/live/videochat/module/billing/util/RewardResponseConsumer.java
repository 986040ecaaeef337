/*
 * Handles a reward response for RewardCountDownManager. A response with status 1 and a positive
 * countDown marks a reward as pending and schedules a CountDownTask on the manager's main handler
 * 3 seconds later. Any other response clears the pending flag.
 */
package com.live.videochat.module.billing.util;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Objects;

import functions.ResultConsumer;
public final class RewardResponseConsumer implements ResultConsumer {
    public final RewardCountDownManager manager;

    public RewardResponseConsumer(RewardCountDownManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object o) throws Exception {
        VCProto.RewardResponse response = (VCProto.RewardResponse) o;
        Objects.toString(response);
        // Example: status 1 with countDown 0 is rejected, just like a null response.
        if (response == null || response.status != 1 || response.countDown <= 0) {
            this.manager.pendingReward = false;
            return;
        }
        Objects.requireNonNull(this.manager);
        this.manager.pendingReward = true;
        // During the 3-second delay pendingReward is already true while isCountingDown is still
        // false.
        this.manager.handler.postDelayed(new CountDownTask(this, response), 3000L);
    }
}
