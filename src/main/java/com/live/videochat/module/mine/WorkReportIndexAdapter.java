/*
 * SelectableAdapter over the report list; its selector tracks which index item is highlighted.
 */
package com.live.videochat.module.mine;

import java.util.List;

import app.select.SelectableAdapter;

/**
 * Adapter to report index
 */
public final class WorkReportIndexAdapter extends SelectableAdapter {
    public WorkReportIndexAdapter(List items, int selectionMode) {
        super(items, selectionMode);
    }
}
