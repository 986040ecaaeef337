/*
 * Mutable holder for one page of roster presence entries, with an int marker and a flag for
 * further entries; fields are public and also exposed through plain getters and setters.
 */
package com.live.videochat.model;

import app.chat.model.RosterPresence;

import java.util.List;

public class AnchorListInfo {
    public int last;
    public boolean hasMore;
    public List<RosterPresence> list;

    /**
     * Leaves last at 0, hasMore false and list null until the setters or fields are assigned.
     */
    public AnchorListInfo() {
    }

    public AnchorListInfo(int last, boolean hasMore, List<RosterPresence> list) {
        this.last = last;
        this.hasMore = hasMore;
        // Stores the caller's list reference as given, so later changes to that list show here.
        this.list = list;
    }

    public int getLast() {
        return last;
    }

    public List<RosterPresence> getList() {
        return list;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public void setList(List<RosterPresence> list) {
        this.list = list;
    }
}
