/*
 * Holds a FragmentManager in a mutable field so other code can pass it around and replace it.
 */
package com.live.videochat.module.live.present;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerHolder {
    public FragmentManager fragmentManager;

    public FragmentManagerHolder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
