package app.rtc.signaling.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The WebRTC stats of one moment, sorted by kind: a "VideoBwe" report becomes a ConnectionReport
 * (bandwidth of the connection), an "ssrc" report a MediaReport (one sent or received stream).
 */
public class StatsSnapshot {

    public static class StatsReport {
        public final String id;
        public final String type;
        public final double timestamp;
        public final Map<String, String> values = new HashMap<>();

        public StatsReport(org.webrtc.StatsReport report) {
            id = report.id;
            type = report.type;
            timestamp = report.timestamp;
            if (report.values != null) {
                for (org.webrtc.StatsReport.Value value : report.values) {
                    values.put(value.name, value.value);
                }
            }
        }

        public String get(String name) {
            return values.get(name);
        }

        public long getLong(String name) {
            try {
                return Long.parseLong(values.get(name));
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public static class ConnectionReport extends StatsReport {
        public ConnectionReport(org.webrtc.StatsReport report) {
            super(report);
        }
    }

    public static class MediaReport extends StatsReport {
        public MediaReport(org.webrtc.StatsReport report) {
            super(report);
        }

        public boolean isVideo() {
            return "video".equals(get("mediaType"));
        }
    }

    public final List<StatsReport> reports = new ArrayList<>();

    public StatsSnapshot(List<org.webrtc.StatsReport> source) {
        if (source == null) {
            return;
        }
        for (org.webrtc.StatsReport report : source) {
            if ("VideoBwe".equals(report.type)) {
                reports.add(new ConnectionReport(report));
            } else if ("ssrc".equals(report.type)) {
                reports.add(new MediaReport(report));
            } else {
                reports.add(new StatsReport(report));
            }
        }
    }
}
