/*
 * Asks the story-answer delegate to open user details, using the tapped avatar's context.
 */
package chat.receiver;

import android.view.View;

public final class StoryQaProfileClickListener implements View.OnClickListener {

    public final ReceiverStoryQaDelegate adapter;

    @Override
    public void onClick(View view) {
        adapter.openUserDetail(view.getContext());
    }

    public StoryQaProfileClickListener(ReceiverStoryQaDelegate adapter) {
        this.adapter = adapter;
    }
}
