/*
 * Turns timestamps and durations into display strings. formatRelative picks a bucket (today,
 * yesterday, earlier or future) by comparing against local midnights, then hands the timestamp to
 * a DateFormatter; dateOnlyFormatter and dateTimeFormatter are the two built-in strategies.
 * todayLabel and yesterdayLabel are read from App.instance resources when the class initializes,
 * so App.instance must be set before first use, and the labels keep the language in effect at that
 * moment. The other methods give clock-style durations, localized time-ago plurals and an age from
 * a birth year.
 */
package app.util;

import android.content.res.Resources;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormatter {

    /**
     * Each method handles one bucket chosen by formatRelative, and formatTimeOnly is the one used
     * for today.
     */
    public interface DateFormatter {
        String formatYesterday(long timestamp);
        String formatFuture(long timestamp);
        String formatPast(long timestamp);
        String formatTimeOnly(long timestamp);
    }

    public static final String todayLabel;
    public static final String yesterdayLabel;
    static {
        todayLabel = App.instance.getString(R.string.today);
        yesterdayLabel = App.instance.getString(R.string.yesterday);
    }

    /**
     * Shows only the time for today, the yesterday label alone for yesterday, and month/day/year
     * otherwise, in the default locale.
     */
    public static final DateFormatter dateOnlyFormatter = new DateFormatter() {
        @Override
        public String formatYesterday(long timestamp) {
            return yesterdayLabel;
        }

        @Override
        public String formatFuture(long timestamp) {
            return new SimpleDateFormat("MM/dd/yyyy").format(new Date(timestamp));
        }

        @Override
        public String formatPast(long timestamp) {
            return new SimpleDateFormat("MM/dd/yyyy").format(new Date(timestamp));
        }

        @Override
        public String formatTimeOnly(long timestamp) {
            return new SimpleDateFormat("HH:mm").format(new Date(timestamp));
        }
    };

    /**
     * Uses the same buckets with the clock time added, so today reads as the today label plus "
     * 14:05".
     */
    public static final DateFormatter dateTimeFormatter = new DateFormatter() {
        @Override
        public String formatYesterday(long timestamp) {
            return yesterdayLabel + " " + new SimpleDateFormat("HH:mm").format(new Date(timestamp));
        }

        @Override
        public String formatFuture(long timestamp) {
            return new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date(timestamp));
        }

        @Override
        public String formatPast(long timestamp) {
            return new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date(timestamp));
        }

        @Override
        public String formatTimeOnly(long timestamp) {
            return todayLabel + " " + new SimpleDateFormat("HH:mm").format(new Date(timestamp));
        }
    };

    /**
     * A null formatter yields an empty string in every bucket. Yesterday means strictly after the
     * previous midnight, so a timestamp exactly at yesterday's midnight goes to formatPast.
     */
    public static String formatRelative(long timestamp, DateFormatter dateFormatter) {
        final Calendar c = Calendar.getInstance();

        // 判断是否是今天的日期
        if (System.currentTimeMillis() - timestamp >= 0) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            if (timestamp >= c.getTimeInMillis()) {
                if (dateFormatter != null) {
                    return dateFormatter.formatTimeOnly(timestamp);
                }
            } else {
                // 判断是否是昨天的日期
                c.setTimeInMillis(System.currentTimeMillis());
                c.add(Calendar.DAY_OF_MONTH, -1);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                if (timestamp > c.getTimeInMillis()) {
                    if (dateFormatter != null) {
                        return dateFormatter.formatYesterday(timestamp);
                    }
                } else {
                    // 年月日
                    if (dateFormatter != null) {
                        return dateFormatter.formatPast(timestamp);
                    }
                }
            }
        } else {
            if (dateFormatter != null) {
                return dateFormatter.formatFuture(timestamp);
            }
        }
        return "";
    }

    /**
     * Returns empty for zero or negative input, mm:ss under an hour and HH:mm:ss otherwise. The
     * GMT zone makes the duration read as an offset from the epoch, so 125,000 ms gives "02:05".
     * Hours wrap at 24, so 25 hours shows "01:00:00".
     */
    public static String formatDuration(long duration) {
        if (duration <= 0) {
            return "";
        }
        SimpleDateFormat dateFormat;
        long hour = 60 * 60 * 1000;
        if (duration < hour) {
            dateFormat = new SimpleDateFormat("mm:ss");
        } else {
            dateFormat = new SimpleDateFormat("HH:mm:ss");
        }
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(duration);
    }

    /**
     * Always uses HH:mm:ss, so 3,725,000 ms gives "01:02:05".
     */
    public static String formatHms(long timeMillis) {
        if (timeMillis <= 0L) return "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(timeMillis);
    }

    /**
     * Takes the timestamp in seconds, because it is subtracted from the current time divided by
     * 1000. Each bucket uses whole-unit division: 90 s gives 1 minute, 2 h 59 m gives 2 hours, and
     * a month counts as 4 weeks, so 30 days gives 1 month.
     */
    public static String formatTimeAgo(long timestamp) {
        Resources resources = App.instance.getResources();

        // A timestamp in the future gives a negative delta, which reads as just now.
        long delta = (System.currentTimeMillis() / 1000L) - timestamp;
        if (delta < 1 * 60L) {
            return App.instance.getString(R.string.time_just_now);
        }
        if (delta < 60 * 60L) {
            int count = (int) (delta / 60);
            return resources.getQuantityString(R.plurals.time_minute_ago, count, count);
        }
        if (delta < 24 * 60 * 60L) {
            int count = (int) (delta / (60 * 60L));
            return resources.getQuantityString(R.plurals.time_hour_ago, count, count);
        }
        if (delta < 7 * 24 * 60 * 60L) {
            int count = (int) (delta / (24 * 60 * 60L));
            return resources.getQuantityString(R.plurals.time_day_ago, count, count);
        }
        if (delta < 4 * 7 * 24 * 60 * 60L) {
            int count = (int) (delta / (7 * 24 * 60 * 60L));
            return resources.getQuantityString(R.plurals.time_week_ago, count, count);
        }
        int count = (int) (delta / (4 * 7 * 24 * 60 * 60L));
        return resources.getQuantityString(R.plurals.time_month_ago, count, count);
    }

    /**
     * Returns 0 for a null birthday, and 0 for currentTimeMillis means now. The age is the current
     * year in the default zone minus birthday.year, ignoring month and day, so a birth year 20
     * before the current one gives 20 even before the birthday.
     */
    public static int getAge(long currentTimeMillis, UserProfile.Birthday birthday) {
        if (null == birthday) {
            return 0;
        }
        if (currentTimeMillis == 0L) {
            currentTimeMillis = System.currentTimeMillis();
        }
        return Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date(currentTimeMillis))) - birthday.year;
    }

}
