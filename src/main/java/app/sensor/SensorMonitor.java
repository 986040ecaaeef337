/*
 * Samples accelerometer, gyroscope and magnetometer readings through one process-wide monitor,
 * reporting each sensor's start and farthest readings as maps. startTask registers listeners and
 * posts refreshTask 500 ms later. refreshTask unregisters them, stores final snapshots and posts
 * startTask again 30 minutes on, so the sensors listen in short repeating windows. stopTask
 * cancels both pending tasks and unregisters. All three tasks and getReadings synchronize on lock,
 * which guards the shared maps and flags.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SensorMonitor {
    /**
     * Bit positions are sensor type constants; registerAll registers only sensors whose type bit
     * is set.
     */
    public static final BitSet wantedTypes = new BitSet(6);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built monitor to
     * other threads.
     */
    public static volatile SensorMonitor instance;

    /**
     * The arguments only take effect on the first call; later calls return the existing instance
     * whatever they pass.
     */
    public static SensorMonitor getInstance(SensorManager sensorManager, Handler handler) {
        if (instance == null) {
            synchronized (SensorMonitor.class) {
                if (instance == null)
                    instance = new SensorMonitor(sensorManager, handler);
            }
        }
        return instance;
    }

    public static SensorMonitor getInstance(Context context) {
        return getInstance((SensorManager) context.getApplicationContext().getSystemService(
                Context.SENSOR_SERVICE), mainHandler);
    }

    static {
        wantedTypes.set(Sensor.TYPE_ACCELEROMETER);
        wantedTypes.set(Sensor.TYPE_GYROSCOPE);
        wantedTypes.set(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public final SensorManager sensorManager;
    public final Handler handler;

    public boolean listening;
    public boolean scheduled;

    public final Object lock = new Object();
    /**
     * Each sample is mapped to itself so registerAll can look up an existing listener equal by
     * type, name and vendor and reuse it, keeping its collected samples across windows.
     */
    public final Map<SensorSample, SensorSample> sensors = new HashMap<>(wantedTypes.size());
    /**
     * Holds the latest snapshot per sensor, overwritten on each collect; entries remain after
     * listeners are unregistered.
     */
    public final Map<SensorSample, Map<String, Object>> readings = new HashMap<>(wantedTypes.size());

    public SensorMonitor(SensorManager sensorManager, Handler handler) {
        this.sensorManager = sensorManager;
        this.handler = handler;
    }

    /**
     * While listening, live listeners are snapshotted without resetting them. The result is a copy
     * of the stored maps, or an empty immutable list if no sensor has an entry.
     */
    public final List<Map<String, Object>> getReadings() {
        synchronized (lock) {
            if (!sensors.isEmpty() && listening) {
                for (Map.Entry<SensorSample, SensorSample> entry : sensors.entrySet())
                    entry.getValue().collectInto(readings, false);
            }
            if (readings.isEmpty()) {
                return Collections.emptyList();
            } else {
                return new ArrayList<>(readings.values());
            }
        }
    }

    public final void registerAll() {
        try {
            for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
                // The non-negative check matters because BitSet.get throws
                // IndexOutOfBoundsException on a negative index.
                if (0 <= sensor.getType() && wantedTypes.get(sensor.getType())) {
                    SensorSample sensorSample = new SensorSample(sensor.getType(),
                            sensor.getName(),
                            sensor.getVendor());
                    if (!sensors.containsKey(sensorSample))
                        sensors.put(sensorSample, sensorSample);
                    // This registers the stored instance, which may be an earlier object equal to
                    // sensorSample rather than the one just built.
                    sensorManager.registerListener(sensors.get(sensorSample), sensor,
                            SensorManager.SENSOR_DELAY_FASTEST);
                }
            }
        } catch (Throwable throwable) {
            // sensor errors are ignored
        }
        listening = true;
    }

    public final void unregisterAll() {
        try {
            if (!sensors.isEmpty()) {
                for (Map.Entry<SensorSample, SensorSample> entry : sensors.entrySet()) {
                    sensorManager.unregisterListener(entry.getValue());
                    // Collecting with clearing stores the window's final snapshot and resets the
                    // sample, so the next window starts from empty.
                    entry.getValue().collectInto(readings, true);
                }
            }
        } catch (Throwable throwable) {
            // sensor errors are ignored
        }
        listening = false;
    }

    public final Runnable refreshTask = new PeriodicTask(this);
    public final Runnable startTask = new Runnable() {
        @Override
        public final void run() {
            synchronized (lock) {
                registerAll();
                handler.postDelayed(refreshTask, 500);
                // The flag tells stopTask that a cycle is active and has callbacks to cancel.
                scheduled = true;
            }
        }
    };
    public final Runnable stopTask = new Runnable() {
        @Override
        public final void run() {
            synchronized (lock) {
                // Both callbacks are removed so that neither a pending refresh nor a pending
                // restart fires after stopping.
                if (scheduled) {
                    handler.removeCallbacks(startTask);
                    handler.removeCallbacks(refreshTask);
                    unregisterAll();
                    scheduled = false;
                }
            }
        }
    };

}
