package app.chat.message.util;

/**
 * Records how the user rated a FAQ page ("5" helpful, "6" not helpful). The record goes to the
 * help chat's log, which the next chat message carries to the server.
 */
public final class StatsReporter {
    private StatsReporter() {
    }

    public static void report(String faqId, String type) {
        Logger.getInstance().log("faq_stats faqId=" + faqId + " type=" + type);
    }

    public static void reportEvent(String faqId, String type) {
        report(faqId, type);
    }
}
