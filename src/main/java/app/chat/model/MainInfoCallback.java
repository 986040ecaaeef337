/*
 * Holds the fields of a result record: a ResultCode outcome, ids such as mid and jid, caller and
 * callee, an RtcType and an ActionType, lists of Keyword tags and Attachment items, and text
 * fields. All are public and stay null, false or unset until assigned.
 */
package app.chat.model;

import java.util.List;

public class MainInfoCallback {

    public ResultCode resultType;
    public String mid;
    public String jid;
    public String signature;
    public String caller;
    public String callee;
    public RtcType rtcType;
    public ActionType action;
    public List<Keyword> tags;
    public String reason;
    public List<Attachment> items;
    public String videoUrl;
    public boolean isAlive;
    public String summary;
    public String preview;
    public enum ResultCode {
        success, paymentRequired, alreadyRoster, pendingRoster, invalidResponse, subscriptionExpired, unMatched, unknownType
    }

    public enum RtcType {
        normal,
        robot,
        blocked,
        qc,
        anchor
    }

    public enum ActionType {
        a1,
        a2,
        a3
    }

    /**
     * Prints only some fields under the label WebIQResult; signature, tags, reason, items, summary
     * and preview are left out, and null fields print as null through string concatenation.
     */
    @Override
    public String toString() {
        return "WebIQResult{" +
                "resultType=" + resultType +
                ", mid='" + mid + '\'' +
                ", jid='" + jid + '\'' +
                ", caller='" + caller + '\'' +
                ", callee='" + callee + '\'' +
                ", rtcType=" + rtcType +
                ", action=" + action +
                ", videoUrl='" + videoUrl + '\'' +
                ", isAlive=" + isAlive +
                '}';
    }
}
