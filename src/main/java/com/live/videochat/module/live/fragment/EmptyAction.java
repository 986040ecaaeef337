package com.live.videochat.module.live.fragment;

import o0OOO0oO.OooOO0O_2;

/**
 * Implementation whose run does nothing and never throws.
 */
public final class EmptyAction implements OooOO0O_2 {
    @Override
    public final void run() throws Exception {

    }
}
