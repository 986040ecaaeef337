/*
 * Consumer that takes an ApiCall emitted by a send chain and subscribes a RewardSmsSubscriber
 * bound to the stored user ID. The reward SMS request therefore fires once that call completes.
 */
package app.chat.rx;

import functions.ResultConsumer;

import reactive.ApiCall;
public final class RewardSmsSubscribeConsumer implements ResultConsumer {
    public final String userId;

    public RewardSmsSubscribeConsumer(String userId) {
        this.userId = userId;
    }

    @Override
    public final void accept(Object object) throws Exception {
        ApiCall apiCall = (ApiCall) object;
        RewardSmsSubscriber rewardSmsSubscriber = new RewardSmsSubscriber();
        rewardSmsSubscriber.userId = userId;
        apiCall.subscribe(rewardSmsSubscriber);
    }
}
