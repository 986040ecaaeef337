package app.chat.daily;

import app.prefs.PrefStore;

/**
 * When the chat screen's daily feedback task was last shown (lastTime, ms; -1 never). Kept in
 * PrefStore as minutes since the epoch (the store holds ints).
 */
public class DailyRecord {
    public static final String KEY = "daily_feedback_task_minute";
    public long lastTime = -1L;

    public static DailyRecord load() {
        DailyRecord record = new DailyRecord();
        int minute = PrefStore.getInstance().getInt(KEY);
        record.lastTime = minute <= 0 ? -1L : minute * 60000L;
        return record;
    }

    public void save() {
        PrefStore.getInstance().putInt(KEY, lastTime < 0 ? 0 : (int) (lastTime / 60000L));
    }
}
