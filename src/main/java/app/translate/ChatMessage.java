/*
 * Contract for a chat message: TranslateManager reads its text, sender jid and language, and
 * writes back the translation status and text.
 */
package app.translate;

import chat.message.TranslateState;

public interface ChatMessage {

    String getLanguage();

    void setLanguage(String lang);

    String getText();

    void setTranslateStatus(TranslateState state);

    String getJid();

    TranslateState getTranslateStatus();

    void setTranslatedText(String text);
}
