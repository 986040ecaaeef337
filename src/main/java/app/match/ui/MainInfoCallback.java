package app.match.ui;

import OooOO0.OooO0O0.OooOoo.OooO00o;

/**
 * Passed to the observer on subscription. The fragment argument is ignored and no state is kept.
 */
public class MainInfoCallback extends OooO00o {
    public MainInfoCallback(HotAnchorFragment hotAnchorFragment) {
    }
}
