/*
 * Maps a choice in the bottom dialog to a type code and saves it.
 */
package app.profile.edit;

import com.live.videochat.ui.widgets.BottomDialog;

import java.util.List;

public final class TypeSelectListener implements BottomDialog.OnItemClickListener {
    public final ProfileEditFragment owner;
    public final List<String> items;

    public TypeSelectListener(ProfileEditFragment owner, List<String> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onItemClick(int position) {
        String item = items.get(position);
        // Only the first position maps to 1; every other position maps to 2. For example, 0 gives
        // 1, while 1 and 3 both give 2.
        int pos = position == 0 ? 1 : 2;
        owner.saveField(pos);
    }
}
