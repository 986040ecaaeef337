/*
 * List entry of view type 3 for a VCProto.VPBProp, with its id, file path and position; time
 * starts at -1.
 */
package app.gift.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class PropItem implements ListItem {

    public String filePath;
    public String propId;
    public long time = -1L;
    public VCProto.VPBProp prop;
    public boolean selected = false;
    public int position;

    public final int getType() {
        return 3;
    }

    /**
     * Returns false whatever the selected field holds.
     */
    public final boolean isSelected() {
        return false;
    }
}
