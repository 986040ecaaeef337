package chat.message;

/**
 * 翻译状态
 */
public enum TranslateState {
  /**
   * 未翻译
   */
  NoTranslate,

  /**
   * 翻译中
   */
  Translating,

  /**
   * 翻译成功
   */
  TranslateSuccess,

  /**
   * 翻译失败
   */
  TranslateFailed,
}
