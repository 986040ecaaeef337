/*
 * Stores a filter outcome as a bit flag set plus the filtered text and its version; Gson writes
 * flag, result and versionCode by those names and skips the transient localNote.
 */
package app.chat.filter;

import com.google.gson.annotations.SerializedName;

public class FilterResult {
    @SerializedName("flag")
    public int flag = 0;

    @SerializedName("result")
    public String result = null;

    @SerializedName("versionCode")
    public int versionCode = -1;
    public transient String localNote;

    /**
     * Example: flag 12 gives (12 >> 2) & 1 = 1, so hasFlag(2) is true.
     */
    public final boolean hasFlag(int bitPos) {
        return ((flag >> bitPos) & 1) > 0;
    }

    public final void setFlag(boolean status, int bitPos) {
        if (status) {
            flag |= 1 << bitPos;
        } else {
            flag &= ~(1 << bitPos);
        }
    }

    public boolean isFlag2Set() {
        return hasFlag(2);
    }

    public boolean isFlag3Set() {
        return hasFlag(3);
    }

    public boolean isFlagged() {
        return isFlag2Set() || isFlag3Set();
    }
}
