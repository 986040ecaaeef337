package com.live.videochat.module.live.fragment;

import app.callback2.EmptyAction;

/**
 * Completion action for the report-monitor query in onCallEstablishedUi.
 */
public final class ReportMonitorTask extends EmptyAction {

    // Nothing to do once the monitor query completes.
    @Override
    public final void run() throws Exception {
    }
}
