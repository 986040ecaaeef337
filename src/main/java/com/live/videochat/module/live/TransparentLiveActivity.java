package com.live.videochat.module.live;

/**
 * The call screen started for a fake ring (story or callback push): LiveActivity under a
 * translucent theme, registered separately in the manifest.
 */
public class TransparentLiveActivity extends LiveActivity {
}
