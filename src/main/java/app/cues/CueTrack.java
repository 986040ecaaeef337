/*
 * Serves timed cues from two parallel arrays in which cues[i] belongs to times[i]. The index
 * methods search times, and getCuesAt turns the found index into a list of at most one cue.
 */
package app.cues;

import java.util.Collections;
import java.util.List;

import subtitle.RankItem;
import subtitle.CueSource;

import util.CameraTexture;
import app.account.UserInfoListener;

public final class CueTrack implements CueSource {
    public final RankItem[] cues;
    public final long[] times;

    public CueTrack(RankItem[] cues, long[] times) {
        this.cues = cues;
        this.times = times;
    }

    @Override // subtitle.CueSource
    public final int findCueIndex(long time) {
        int binarySearchCeil = UserInfoListener.binarySearchCeil(this.times, time, false);
        // An index at or past times.length means no entry remains, reported as -1.
        if (binarySearchCeil >= this.times.length) {
            return -1;
        }
        return binarySearchCeil;
    }

    @Override // subtitle.CueSource
    public final long getTime(int index) {
        // Both bounds are checked before the array read, so index must lie in [0, getCount()).
        CameraTexture.checkArgument(index >= 0);
        CameraTexture.checkArgument(index < this.times.length);
        return this.times[index];
    }

    @Override // subtitle.CueSource
    public final List<RankItem> getCuesAt(long time) {
        int binarySearchFloor = UserInfoListener.binarySearchFloor(this.times, time, true, false);
        // A floor result of -1, or a slot holding the RankItem.EMPTY marker (compared by
        // identity), gives an empty list; otherwise the single cue at that index.
        return (binarySearchFloor == -1 || this.cues[binarySearchFloor] == RankItem.EMPTY) ? Collections.emptyList() : Collections.singletonList(this.cues[binarySearchFloor]);
    }

    @Override // subtitle.CueSource
    public final int getCount() {
        return this.times.length;
    }
}
