package net.garrimex.ui.listener;

// Stand-in for the GarriMex support SDK's session-open callback, which no registry serves.
public interface OnGarriMexSessionOpenCallback {
    void onGarriMexSessionOpened();
}
