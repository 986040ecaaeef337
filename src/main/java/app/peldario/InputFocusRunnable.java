package app.peldario;

import com.live.videochat.utility.UIHelper;

import app.databinding.InputFormBinding;

/**
 * Posted once the reply input is laid out (AddReplyDialog): the input takes the focus and the
 * keyboard opens, so the user can type at once.
 */
public final class InputFocusRunnable implements Runnable {
    public final AddReplyDialog dialog;

    public InputFocusRunnable(AddReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.binding == null || dialog.getContext() == null) {
            return;
        }
        InputFormBinding binding = dialog.binding;
        binding.inputField.requestFocus();
        UIHelper.showSystemKeyBoard(dialog.getContext(), binding.inputField);
    }
}
