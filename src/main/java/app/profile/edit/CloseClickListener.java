/*
 * Click listener that sends a tap on its view to the fragment's saveProfile and passes no view
 * data along.
 */
package app.profile.edit;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final ChatMessage fragment;

    public CloseClickListener(ChatMessage profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.saveProfile();
    }
}
