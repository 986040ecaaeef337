package app.chat.core.client.stream.operator.buffer.timed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Makes the lists that a timed buffer collects events into, sized {@link #SIZE}. */
public final class BackpressureConfig implements Callable<List<Object>> {
    public static int SIZE = 16;
    public static final BackpressureConfig INSTANCE = new BackpressureConfig();

    private BackpressureConfig() {
    }

    @Override
    public List<Object> call() {
        return new ArrayList<>(SIZE);
    }
}
