/*
 * Holds one page of a followed-user list: the VipUser entries, the id used to continue from, and
 * whether more entries exist.
 */
package com.live.videochat.model;

import java.util.List;

public class FollowListInfo {
    private int last;//最后一个userid
    private boolean hasMore; //是否还有 more 数据
    private List<VipUser> list;

    public FollowListInfo() {
    }

    /**
     * Stores the given list reference itself, so later changes by the caller show through
     * getList().
     */
    public FollowListInfo(int last, boolean hasMore, List<VipUser> list) {
        this.last = last;
        this.hasMore = hasMore;
        this.list = list;
    }

    public int getLast() {
        return last;
    }

    public List<VipUser> getList() {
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

    public void setList(List<VipUser> list) {
        this.list = list;
    }
}
