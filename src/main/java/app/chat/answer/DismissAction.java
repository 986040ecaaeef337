/*
 * Empty marker interface; AnswerClickListener casts it to DismissAnimator to dismiss.
 */
package app.chat.answer;

public interface DismissAction {
}
