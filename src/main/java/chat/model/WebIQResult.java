package chat.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a match or call request over XMPP: the result code, the parties and the call's
 * details. (One build of the app kept the three enums below as their ordinals + 1, 0 for none.)
 */
public final class WebIQResult {
	public ActionType action;
	public ResultCode resultType;
	public boolean isAlive;
	public RtcType rtcType;
	public ArrayList iceServers;
	public String callee;
	public String description;
	public String jid;
	public String message;
	public String caller;
	public String mid;
	public String videoUrl;
	public String sessionId;
	public String token;
	public ArrayList candidates;
	public String signature;
	public String reason;
	public String summary;
	public String preview;
	public List<Attachment> items;
	public List<Label> tags;

	public enum ResultCode {
		success, paymentRequired, alreadyRoster, pendingRoster, invalidResponse, subscriptionExpired, unMatched, unknownType
	}

	public enum RtcType {
		normal, robot, blocked, qc, anchor
	}

	public enum ActionType {
		a1, a2, a3
	}

	@Override
	public final String toString() {
		return "WebIQResult{resultType=" + resultType
				+ ", mid='" + mid + '\''
				+ ", jid='" + jid + '\''
				+ ", caller='" + caller + '\''
				+ ", callee='" + callee + '\''
				+ ", rtcType=" + rtcType
				+ ", action=" + action
				+ ", videoUrl='" + videoUrl + '\''
				+ ", isAlive=" + isAlive
				+ '}';
	}
}
