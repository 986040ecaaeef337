package com.live.videochat.support.mvvm.utility;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import co.weldania.core.dao.User;
import co.weldania.core.types.WorkReport;

/**
 * Texts the bindings show: report dates, country names, user names.
 */
public final class TextHelper {

    private TextHelper() {
    }

    private static long reportTime(WorkReport report) {
        return report == null || report.createdAt == null ? 0L : report.createdAt;
    }

    /** The report's date for the index strip: day and month (a weekly or monthly report its start). */
    public static String formatWorkReportIndexTime(WorkReport report) {
        if (report == null) {
            return "";
        }
        Date date = new Date(reportTime(report));
        if (report.period == WorkReport.ReportPeriod.monthly) {
            return new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(date);
    }

    /** The report's title: its day, week (first to last day) or month. */
    public static String formatWorkReportTitleTime(WorkReport report) {
        if (report == null) {
            return "";
        }
        long time = reportTime(report);
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        if (report.period == WorkReport.ReportPeriod.weekly) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time);
            String start = day.format(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, 6);
            return start + " - " + day.format(c.getTime());
        }
        if (report.period == WorkReport.ReportPeriod.monthly) {
            return new SimpleDateFormat("yyyy/MM", Locale.getDefault()).format(new Date(time));
        }
        return day.format(new Date(time));
    }

    /** The country's name in the current language, from its ISO code. */
    public static String getCountryName(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        String name = new Locale("", countryCode).getDisplayCountry(Locale.getDefault());
        return TextUtils.isEmpty(name) ? countryCode : name;
    }

    public static String getDisplayUserName(User user) {
        if (user == null) {
            return "";
        }
        String name = user.getName();
        return TextUtils.isEmpty(name) ? String.valueOf(user.getEntityID()) : name;
    }
}
