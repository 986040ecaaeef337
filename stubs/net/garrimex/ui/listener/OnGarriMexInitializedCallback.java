package net.garrimex.ui.listener;

// Stand-in for the GarriMex support SDK's init callback, which no registry serves.
public interface OnGarriMexInitializedCallback {
    void onGarriMexInitialized();
}
