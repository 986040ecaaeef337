/*
 * Holds a reaction view with its fixed position, plus mutable x, y, an integer scale starting at
 * 1, and a radius from DeviceUtils.dpToPxApp(24).
 */
package app.reaction.holder;

import android.view.View;

import com.live.videochat.utility.DeviceUtils;

public final class ReactionViewHolder {
    public final int position;
    public final View itemView;
    public int radius = DeviceUtils.dpToPxApp(24);
    public int x;
    public int y;
    public int scale = 1;

    public ReactionViewHolder(int position,View itemView) {
        super();
        this.position = position;
        this.itemView = itemView;
    }
}
