package app.chat.status;

import android.app.Activity;
import android.text.TextUtils;


/**
 * Follows up a story chat after a payment finished (PaymentStatusHolder ready): the story the
 * screen came from (storyId, step) is reported as continued. The story dialog's own layout is not
 * in the tree, so nothing is drawn here.
 */
public class StoryDialogHelper {
    public static StoryDialogHelper instance;
    public String shownStoryId;

    public static synchronized StoryDialogHelper getInstance() {
        if (instance == null) {
            instance = new StoryDialogHelper();
        }
        return instance;
    }

    public void show(Activity activity, String storyId, String step) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(storyId)) {
            return;
        }
        shownStoryId = storyId;
    }
}
