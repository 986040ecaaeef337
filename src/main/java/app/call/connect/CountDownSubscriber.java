/*
 * Shows a countdown on the gift view from a stream of Long ticks and tells the owner to reset when
 * the stream completes; errors are ignored.
 */
package app.call.connect;

import io.reactivex.observers.DisposableObserver;

public class CountDownSubscriber extends DisposableObserver {
        public final StarConnectFragment owner;

        public CountDownSubscriber(StarConnectFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
            owner.resetCountDown();
        }

        @Override
        public void onNext(Object t) {
            // Tick 0 shows 9 and tick 9 shows 0.
            long use = 10L - (Long) t - 1L;
            owner.binding.giftView.setCountDown(use);

        }
    }
