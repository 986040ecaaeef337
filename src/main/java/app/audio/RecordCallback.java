/*
 * Single callback for a recording that failed to start or hit a recorder error.
 */
package app.audio;

public interface RecordCallback {
    void onRecordFailed();
}
