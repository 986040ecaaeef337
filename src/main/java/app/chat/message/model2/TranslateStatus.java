/*
 * The translation stages of a message: none, in progress, succeeded or failed.
 */
package app.chat.message.model2;

public enum TranslateStatus {
    NoTranslate,
    Translating,
    TranslateSuccess,
    TranslateFailed
}
