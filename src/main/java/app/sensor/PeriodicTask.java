/*
 * Masks a stored key wherever it appears in logged text, and as a Runnable closes a sensor
 * listening window. Running it unregisters the monitor's listeners and schedules the next window
 * 30 minutes later.
 */
package app.sensor;

public final class PeriodicTask implements Runnable {

    public static String key;
    public static String maskedKey;

    /**
     * Keeps the first and last characters and stars the rest, so "abcd" becomes "a**d". A
     * one-character key stays as it is, and a null key throws on length().
     */
    public static void setKey(String key) {
        PeriodicTask.key = key;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < key.length(); i++) {
            if (i == 0 || i == key.length() - 1)
                result.append(key.charAt(i));
            else
                result.append("*");
        }
        PeriodicTask.maskedKey = result.toString();
    }

    /**
     * Loads the key from settings on first use. Only data containing the key is logged, with every
     * occurrence masked; any other data is not logged here.
     */
    public static void redact(String data) {
        if (key == null && Prefs.instance.settings.get("AppsFlyerKey") != null)
            setKey((String) Prefs.instance.settings.get("AppsFlyerKey"));
        if (key != null && data.contains(key))
            DebugLogger.log(data.replace(key, maskedKey), true);
    }

    public SensorMonitor monitor;

    public PeriodicTask(SensorMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        // The monitor lock keeps this step from interleaving with startTask, stopTask or
        // getReadings.
        synchronized (monitor.lock) {
            monitor.unregisterAll();
            monitor.handler.postDelayed(monitor.startTask, 1000 * 60 * 30 /*30 minutes*/);
        }
    }

}
