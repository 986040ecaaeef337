package app.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The WebRTC stats of one moment, sorted by stream: an "ssrc" report of an audio stream becomes
 * an AudioStats, of a video stream a VideoStats; anything else stays a plain StatsReport.
 */
public class StatsReportList {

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

    public static class AudioStats extends StatsReport {
        public AudioStats(org.webrtc.StatsReport report) {
            super(report);
        }
    }

    public static class VideoStats extends StatsReport {
        public VideoStats(org.webrtc.StatsReport report) {
            super(report);
        }
    }

    public final List<StatsReport> reports = new ArrayList<>();

    public StatsReportList(List<org.webrtc.StatsReport> source) {
        if (source == null) {
            return;
        }
        for (org.webrtc.StatsReport report : source) {
            StatsReport parsed = new StatsReport(report);
            if ("ssrc".equals(report.type) && "audio".equals(parsed.get("mediaType"))) {
                parsed = new AudioStats(report);
            } else if ("ssrc".equals(report.type) && "video".equals(parsed.get("mediaType"))) {
                parsed = new VideoStats(report);
            }
            reports.add(parsed);
        }
    }
}
