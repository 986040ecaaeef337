/*
 * Contract used by TranslationManager: getText is the source, getJid filters senders, getLanguage
 * is the optional target, and the status moves through Translating, TranslateSuccess or
 * TranslateFailed.
 */
package app.translate;

import app.chat.message.model2.TranslateStatus;

public interface TranslatableMessage {
    public String getJid();

    public String getLanguage();

    public void setLanguage(String language);

    public String getText();

    public void setStatus(TranslateStatus translateStatus);

    public void setTranslatedText(String translatedText);

    public TranslateStatus getStatus();
}
