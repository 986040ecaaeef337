/*
 * A translatable text message that adds the sender's name, a sensitivity verdict and extra text
 * fields. It shortens the language tag before returning it. When a filter has flagged the text, it
 * returns the filter's result in place of the raw text.
 */
package app.chat.message.model2;

import app.chat.filter.FilterResult;
import app.chat.message.model.MessageType;
import app.common.chat.util.AppContext;

import android.text.TextUtils;

public class TranslatedMessage extends BaseTranslatableMessage {
    /** The sender's name shown over the text. */
    public String name = null;

    public String originalText = null;
    /** The word filter's verdict on the text (porn / offline flags), null when unchecked. */
    public chat.model.SensitiveInfo sensitiveInfo;
    public String sourceText = null;
    public String translatedText2 = null;
    public FilterResult translator;

    @Override
    public String getLanguage() {
        // Received text messages report no language at all.
        if (type == MessageType.ReceivedText) {
            return null;
        }
        String languageTag = this.language;
        if (!TextUtils.isEmpty(languageTag)) {
            try {
                // If shortening the tag throws, the full tag is returned unchanged.
                languageTag = AppContext.substringBefore(AppContext.substringBefore(languageTag, "-"), "_");
            } catch (Exception unused) {
            }
        }
        return languageTag;
    }

    @Override
    public String getText() {
        String rawText = this.text;
        FilterResult filterResult = this.translator;
        // A null translator or an unflagged result returns the raw text. Only a flagged result
        // replaces it with translator.result.
        return (filterResult == null || !filterResult.isFlagged()) ? rawText : this.translator.result;
    }
}
