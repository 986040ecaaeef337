/*
 * Plain holder for a FragmentManager, set in the constructor and left public and mutable.
 */
package app.live.videochat.chat.presenter;

import androidx.fragment.app.FragmentManager;

public class RequestHolder {
    public FragmentManager tickHandler;

    public RequestHolder(FragmentManager minuteTickHandler) {
        this.tickHandler = minuteTickHandler;
    }
}
