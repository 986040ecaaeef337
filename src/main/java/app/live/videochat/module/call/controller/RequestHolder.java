package app.live.videochat.module.call.controller;

import androidx.fragment.app.FragmentManager;

/** Keeps the fragment manager LiveActivity looks its call screens up in. */
public class RequestHolder {
    public final FragmentManager fragmentManager;

    public RequestHolder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
