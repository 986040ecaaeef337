package schedulers;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers work runs on, under the names the app uses for them.
 */
public final class SchedulerHolder {

    private SchedulerHolder() {
    }

    public static final Scheduler io = Schedulers.io();
    public static final Scheduler IO = io;
    public static final Scheduler IO_SCHEDULER = io;
    public static final Scheduler ioScheduler = io;
    public static final Scheduler SCHEDULER = io;
    public static final Scheduler scheduler = io;
    public static final Scheduler shared = io;
    public static final Scheduler DEFAULT = io;
    public static final Scheduler computation = Schedulers.computation();
    public static final Scheduler COMPUTATION = computation;
    public static final Scheduler BACKGROUND = Schedulers.single();
    public static final Scheduler background = BACKGROUND;
    public static final Scheduler sBackground = BACKGROUND;
    public static final Scheduler sMain = AndroidSchedulers.mainThread();

    /** Subscribes upstream on io and delivers on the main thread. */
    public static final ObservableTransformer ioTransformer = new ObservableTransformer() {
        @Override
        public Observable apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    /** Passes every value. */
    public static final Predicate PREDICATE = Functions.alwaysTrue();

    /** Passes each value on unchanged. */
    public static final Function mapper = Functions.identity();

    public static Scheduler fromExecutor(Executor executor) {
        return Schedulers.from(executor);
    }
}
