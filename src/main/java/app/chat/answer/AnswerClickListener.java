/*
 * Handles a tap on one of two answer views: it picks the matching answer text, starts the dismiss
 * animation, and passes a non-empty answer to the AnswerSender with an AnswerSendTask whose
 * onSuccess records it in the chat. dismissAnimator must be a DismissAnimator, or the cast throws
 * before anything is sent.
 */
package app.chat.answer;

import android.text.TextUtils;
import android.view.View;

import com.live.videochat.india.R;

import app.chat.message3.ChatAnswerMessage;

public final class AnswerClickListener implements View.OnClickListener {
    public final String answer1;
    public final String answer2;
    public final DismissAction dismissAnimator;
    public final AnswerSender sender;
    public final String identifyName;
    public final ChatAnswerMessage message;
    public final ActionCallback callback;

    @Override
    public final void onClick(View view) {

        String text = answer1;
        int viewId = view.getId();
        // Stays null for any view other than answer_1 or answer_2, so such clicks only dismiss.
        String selectedAnswer = null;
        switch (viewId) {
            case R.id.answer_1:
                selectedAnswer = text;
                break;
            case R.id.answer_2:
                selectedAnswer = answer2;
                break;
        }

        ((DismissAnimator) dismissAnimator).dismiss();
        if (!TextUtils.isEmpty(selectedAnswer)) {
            // identifyName is used both as the second send argument and as the task's entityId,
            // the id of the thread the answer is written to.
            sender.send(selectedAnswer,identifyName, new AnswerSendTask(identifyName,selectedAnswer,message, callback));
        }
    }

    public AnswerClickListener(String answer1, String answer2, DismissAction dismissAnimator,
                               AnswerSender sender, String identifyName, ChatAnswerMessage message,
                               ActionCallback callback) {
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.dismissAnimator = dismissAnimator;
        this.sender = sender;
        this.identifyName = identifyName;
        this.message = message;
        this.callback = callback;
    }
}
