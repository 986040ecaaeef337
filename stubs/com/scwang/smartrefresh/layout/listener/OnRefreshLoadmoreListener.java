/*
 * Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
 * (SmartRefreshLayout 1.x), which no registry serves.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
