package chat.model;

import java.util.ArrayList;

import math.MathUtils;

import messaging.MessageBuilder;

import actionmode.EnumNames;

public final class WebIQResult {
	public int action;
	public int resultType;
	public boolean isAlive;
	public int rtcType;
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

	/**
	 * Lists only some fields; description, message, sessionId, token, iceServers and candidates
	 * are left out.
	 */
	@Override
	public final String toString() {
		StringBuilder stringBuilder = MathUtils.newBuilder("WebIQResult{resultType=");
		stringBuilder.append(
				androidx.fragment.app.OooOo_2.ˏ(this.resultType));
		stringBuilder.append(", mid='");
		// Each call appends the value, a closing quote, and then the next field's label.
		EnumNames.appendAll(stringBuilder, mid, '\'', ", jid='");
		EnumNames.appendAll(stringBuilder, jid, '\'', ", caller='");
		EnumNames.appendAll(stringBuilder, caller, '\'', ", callee='");
		EnumNames.appendAll(stringBuilder, callee, '\'', ", rtcType=");
		stringBuilder.append(
				EnumNames.userTypeToString(
						this.rtcType));
		stringBuilder.append(", action=");
		stringBuilder.append(MessageBuilder.actionName(this.action));
		stringBuilder.append(", videoUrl='");
		EnumNames.appendAll(stringBuilder, videoUrl, '\'', ", isAlive=");
		// isAlive is the last field written, followed by a closing brace.
		return stringBuilder.append(this.isAlive).append('}').toString();
	}
}
