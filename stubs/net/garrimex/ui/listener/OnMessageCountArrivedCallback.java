package net.garrimex.ui.listener;

// Stand-in for the GarriMex support SDK's unread-count callback, which no registry serves.
public interface OnMessageCountArrivedCallback {
    void onMessageCountArrived(int count);
}
