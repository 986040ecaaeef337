/*
 * Deferred step for the video chat fragment whose work depends on the mode.
 */
package com.live.videochat.module.live.fragment;

public final class DelayedAction implements Runnable {


    public final int mode;
    public final VideoChatFragment owner;

    @Override
    public final void run() {
        // Mode 0 starts the call; any other mode stacks the chat fragment and then the avatar
        // fragment on top, skipping whichever is null.
        switch (this.mode) {
            case 0:
                this.owner.startCallByMode();
                return;
            default:
                if (this.owner.chatFragment != null) {
                    this.owner.addTopFragment(this.owner.chatFragment);
                }
                if (this.owner.avatarFragment != null) {
                    this.owner.addTopFragment(this.owner.avatarFragment);
                }
        }
    }

    public DelayedAction(VideoChatFragment videoChatFragment, int i) {
        this.mode = i;
        this.owner = videoChatFragment;
    }

}
