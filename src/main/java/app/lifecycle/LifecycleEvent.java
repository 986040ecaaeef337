package app.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * The activity lifecycle events streams are bound to (RxLifecycle's ActivityEvent values).
 */
public final class LifecycleEvent {

    private LifecycleEvent() {
    }

    public static final ActivityEvent CREATE = ActivityEvent.CREATE;
    public static final ActivityEvent START = ActivityEvent.START;
    public static final ActivityEvent RESUME = ActivityEvent.RESUME;
    public static final ActivityEvent PAUSE = ActivityEvent.PAUSE;
    public static final ActivityEvent STOP = ActivityEvent.STOP;
    public static final ActivityEvent DESTROY = ActivityEvent.DESTROY;
}
