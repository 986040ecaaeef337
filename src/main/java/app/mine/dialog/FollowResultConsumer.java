/*
 * Passes each emitted following state to the chat bar; the value must be a Boolean or the cast
 * throws.
 */
package app.mine.dialog;

import io.reactivex.functions.Consumer;

public class FollowResultConsumer implements Consumer<Object> {
    public final UserDetailFragment parent;

    public FollowResultConsumer(UserDetailFragment parent) {
        this.parent = parent;
    }

    @Override
    public void accept(Object result) throws Exception {
        parent.binding.chatBarView.setFollowView((Boolean) result);
    }
}
