/*
 * Turns a pick in the gender dialog into a save: position 0 becomes gender 1 and any other
 * position gender 2, which is passed to UserEditFragment.saveField as field 3.
 */
package app.profile.edit;

import com.live.videochat.ui.widgets.BottomDialog;

import java.util.List;

public final class GenderSelectListener implements BottomDialog.OnItemClickListener {
    public final List items;
    public final UserEditFragment owner;

    public GenderSelectListener(UserEditFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        String item = (String) items.get(position);
        int gender = position == 0 ? 1 : 2;
        owner.saveField(gender, 3);
    }
}
