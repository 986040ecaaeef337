/*
 * Listens to one physical sensor, identified by type, name and vendor. It keeps the first reading
 * and the later reading farthest from it in Euclidean distance. Equality and hashing use only that
 * identity triple, so an instance can serve as a map key while its samples change. collectInto
 * exports the state as a short-keyed map and can reset it.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SensorSample implements SensorEventListener {

    /**
     * Euclidean distance over the shared prefix only: (0,0,0) against (3,4) gives sqrt(9+16) = 5,
     * and the extra component is ignored.
     */
    public static double distance(float[] samples1, float[] samples2) {
        int n = Math.min(samples1.length, samples2.length);
        double rss = 0;
        for (int i = 0; i < n; i++)
            rss += StrictMath.pow(samples1[i] - samples2[i], 2);
        return Math.sqrt(rss);
    }

    public final int type;
    public final String name;
    public final String vendor;
    /**
     * Computed from the same three fields that equals compares, which keeps hashCode consistent
     * with equals.
     */
    public final int hash;

    public double maxDistance;
    public long lastTimestamp;

    public final float[][] samples = new float[2][];
    public final long[] sampleTimes = new long[2];

    public SensorSample(int type, String name, String vendor) {
        this.type = type;
        // Null name or vendor becomes "", so matches and the hash never dereference null.
        this.name = name == null ? "" : name;
        this.vendor = vendor == null ? "" : vendor;
        this.hash = (this.type + 31) * 31 * 31 + this.name.hashCode() * 31 + this.vendor.hashCode();
    }

    public final boolean matches(int type, String name, String vendor) {
        return this.type == type && this.name.equals(name) && this.vendor.equals(vendor);
    }

    @Override
    public final boolean equals(Object obj) {
        // && binds tighter than ||, so this reads as "the same object, or a SensorSample with a
        // matching triple".
        return obj == this || obj instanceof SensorSample && matches(((SensorSample) obj).type, ((SensorSample) obj).name, ((SensorSample) obj).vendor);

    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null || event.values == null)
            return;
        // Events lacking a sensor, name or vendor are ignored before matching.
        if (event.sensor == null || event.sensor.getName() == null || event.sensor.getVendor() == null)
            return;
        int type = event.sensor.getType();
        String name = event.sensor.getName();
        String vendor = event.sensor.getVendor();
        long timestamp = event.timestamp;
        float[] values = event.values;
        // A listener may receive events from other sensors; only events from its own sensor change
        // its samples.
        if (matches(type, name, vendor)) {
            long time = System.currentTimeMillis();
            // The first reading becomes the start, and the second becomes the end and sets
            // maxDistance.
            if (samples[0] == null) {
                samples[0] = Arrays.copyOf(values, values.length);
                sampleTimes[0] = time;
            } else if (samples[1] == null) {
                samples[1] = Arrays.copyOf(values, values.length);
                sampleTimes[1] = time;
                maxDistance = distance(samples[0], samples[1]);
            } else if (50 * 1000 * 1000 /*50 ms*/ <= timestamp - lastTimestamp) {
                lastTimestamp = timestamp;
                // A reading identical to the current end only refreshes the end's time.
                if (Arrays.equals(samples[1], values))
                    sampleTimes[1] = time;
                else {
                    double distance = distance(samples[0], values);
                    // The end is replaced only by a reading farther from the start. With start
                    // (0,0,0) and end (1,0,0), distance 1, the reading (0,2,0) at distance 2
                    // replaces it, but (1,1,0) at about 1.41 does not.
                    if (distance > maxDistance) {
                        samples[1] = Arrays.copyOf(values, values.length);
                        sampleTimes[1] = time;
                        maxDistance = distance;
                    }
                }
            }
        }
    }

    public static List<Float> toList(float[] values) {
        List<Float> result = new ArrayList<>(values.length);
        for (float value : values)
            result.add(value);
        return result;
    }

    /**
     * Keys are sT type, sN name, sV vendor, sVS start and sVE end. The two sample keys appear only
     * when those samples exist, and sample times are never included.
     */
    public final Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>(7);
        map.put("sT", type);
        map.put("sN", name);
        map.put("sV", vendor);

        if (samples[0] != null)
            map.put("sVS", toList(samples[0]));

        if (samples[1] != null)
            map.put("sVE", toList(samples[1]));

        return map;
    }

    /**
     * With a start sample present, this always overwrites the entry, and shouldClear then resets
     * all sampling state. Without samples, it adds a bare entry only when none exists, so an empty
     * snapshot never overwrites one that holds values.
     */
    public final void collectInto(Map<SensorSample, Map<String, Object>> map, boolean shouldClear) {
        if (samples[0] != null) {
            map.put(this, toMap());
            if (shouldClear) {
                // reset collected samples and start from zero
                for (int i = 0; i < samples.length; i++)
                    samples[i] = null;
                for (int i = 0; i < sampleTimes.length; i++)
                    sampleTimes[i] = 0;
                maxDistance = 0;
                lastTimestamp = 0;
            }
        } else {
            if (!map.containsKey(this)) {
                // add an entry for this sensor even without samples
                map.put(this, toMap());
            }
        }
    }

}
