/*
 * Translatable text message that also keeps source text, source language, target text and a flags
 * object. Its language is cut down to a base code, and its text is swapped for the flags' text
 * once they are applied.
 */
package chat.message;

import android.text.TextUtils;

import com.live.videochat.module.billing.util.BillingUtils;

import app.chat.model.MessageType;

import moderation.MessageFlags;

/**
 * 文本语言消息相关
 */
public class LanguageMessage extends TranslatableMessage {
	public String sourceText = null;

	public String sourceLanguage = null;

	public String targetText = null;

	public MessageFlags translator;

	/** Sent as an automatic reply (the sent-text row shows its tip then). */
	public boolean autoReply;

	@Override
	public final String getLanguage() {
		// Received text reports no language at all.
		if (type == MessageType.ReceivedText) {
			return null;
		}
		String t = language;
		if (!TextUtils.isEmpty(t)) {
			try {
				// The language is trimmed at "-" and then at "_"; any exception leaves t as the
				// untrimmed language, because t is only reassigned after both calls succeed.
				t = BillingUtils.substringBefore(BillingUtils.substringBefore(t, "-"), "_");
			} catch (Exception e) {
			}
		}
		return t;
	}

	@Override
	public final String getText() {
		// The base text comes from messageId, as in the parent class.
		final String text = messageId;
		// Applied flags take priority over the stored text.
		if (translator != null && translator.isApplied()) {
			return translator.text;
		} else {
			return text;
		}
	}
}
