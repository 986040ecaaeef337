package app.material.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class PropItem extends MaterialItem {
    public String          source;

    public VCProto.VPBProp prop;
    public int             type     = 3;
    public String          name;
    public String          path;
    public int             level;
    public boolean         selected = false;
    /**
     * Stays -1 until a time is assigned.
     */
    public long            time     = -1;
    /** When sent as a gift: its price and id, the time it unlocks (-1 none) and whether it was asked for. */
    public String          id;
    public long            unlockTime = -1;
    public boolean         askFor;

    @Override
    public int getType() {
        return type;
    }

    /**
     * Always reports unselected, whatever the selected field holds.
     */
    @Override
    public boolean isSelected() {
        return false;
    }

}
