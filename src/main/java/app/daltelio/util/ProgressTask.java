package app.daltelio.util;

import com.miraro.chatbot.view.ProcessImageView;

import app.chat.message.util.CommonUtils;

/**
 * Shows the upload progress of a picture of the help chat (kept in CommonUtils.progress under the
 * picture's path) on its view until it reaches 100, then marks the view done.
 */
public class ProgressTask implements Runnable {
    public final ProcessImageView view;
    public final String key;

    public ProgressTask(ProcessImageView view, String key) {
        this.view = view;
        this.key = key;
    }

    @Override
    public void run() {
        try {
            while (true) {
                Integer value = CommonUtils.progress.get(key);
                int progress = value == null ? 100 : value;
                view.setProgress(progress);
                if (progress >= 100) {
                    break;
                }
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.setProgress(101);
        CommonUtils.removeProgress(key);
    }
}
