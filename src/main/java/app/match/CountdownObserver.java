/*
 * Turns timer ticks into a falling second count on the owner's countState, and disposes the
 * owner's repository when the ticks finish.
 */
package app.match;

import io.reactivex.observers.DisposableObserver;

public final class CountdownObserver extends DisposableObserver {

    public final MatchModeViewModel owner;
    public final int total;

    public CountdownObserver(MatchModeViewModel owner, int total) {
        super();
        this.owner = owner;
        this.total = total;
    }

    @Override
    public void onNext(Object t) {
        Long t1 = (Long) t;
        // Counts down from total minus one. With total 10, tick 0 gives 9 and tick 9 gives 0.
        int second = (int) (total - t1 - 1);
        owner.countState.setValue(second);
    }

    @Override
    public void onComplete() {
        owner.repository.dispose();
    }

    @Override
    public void onError(Throwable e) {
    }
}
