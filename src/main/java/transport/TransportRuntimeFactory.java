/*
 * Holds one process-wide FileUtils component, created by initialize and read by get, which returns
 * that component's runtime factory. initialize must run before get. Building a runtime hands a
 * startup task to the work initializer's executor. newFactory builds a TransportContext named cct
 * that carries the backend's payload. It wraps that context, the supported encodings and this
 * runtime in a TransportFactoryImpl.
 */
package transport;

import android.content.Context;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import dispatch.TrackingEvent;
import app.transport.Encoding;
import app.transport.TransportFactory;
import app.egl.EglHelper;

public final class TransportRuntimeFactory implements TransportRuntime {

    /**
     * volatile lets the double-checked null test in initialize, and reads in get, see a fully
     * constructed component from any thread.
     */
    public static volatile FileUtils sInstance = null;

    public final time.AnchorLoadCallback wallClock;
    public final time.AnchorLoadCallback uptimeClock;
    public final EglHelper eventStore;
    public final work.BaseDialogFragment workScheduler;

    public static TransportRuntimeFactory get() {
        FileUtils component = sInstance;
        // Calling get before initialize fails here.
        if (component == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return component.runtimeFactory.get();
    }

    /**
     * Only the first call builds the component; later calls, even with another context, leave it
     * unchanged.
     */
    public static void initialize(Context applicationContext) {
        if (sInstance == null) {
            synchronized (TransportRuntimeFactory.class) {
                if (sInstance == null) {
                    Objects.requireNonNull(applicationContext);
                    sInstance = new FileUtils(applicationContext);
                }
            }
        }
    }

    public TransportRuntimeFactory(time.AnchorLoadCallback wallClock,
                                   time.AnchorLoadCallback uptimeClock,
                                   EglHelper eventStore,
                                   work.BaseDialogFragment workScheduler,
                                   work.ScreenshotHelper workInitializer) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;

        // The constructor only hands this task to workInitializer's executor, which decides when
        // and where it runs.
        workInitializer.executor.execute(new androidx.core.widget.LiveTimeoutTask(workInitializer, 3));
    }

    /**
     * backend must be a non-null TrackingEvent, because its payload is read through a cast below.
     */
    public final TransportFactory newFactory(Frame backend) {
        Set<Encoding> encodings;
        // true for any non-null backend
        if (backend instanceof Frame) {
            encodings = Collections.unmodifiableSet(TrackingEvent.ENCODINGS);
        } else {
            encodings = Collections.singleton(new Encoding("proto"));
        }

        TransportContext.Builder builder = TransportContext.builder();
        RankItem.Builder contextBuilder = (RankItem.Builder) builder;
        contextBuilder.transportName = "cct";
        contextBuilder.payload = ((TrackingEvent) backend).getPayload();
        TransportContext transportContext = contextBuilder.build();

        return new TransportFactoryImpl(encodings, transportContext, this);
    }
}
