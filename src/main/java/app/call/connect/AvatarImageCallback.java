package app.call.connect;

import android.graphics.Bitmap;

import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0.OooO0oO_2;
import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0O.OooO0O0;

public class AvatarImageCallback extends OooO0oO_2 {

    public final ProfileScreen screen;

    public AvatarImageCallback(ProfileScreen screen2) {
        this.screen = screen2;
    }

    @Override
    public void ʻ(Object resource, OooO0O0 transition) {
        Bitmap bitmap = (Bitmap) resource;
        // A null bitmap, or a screen whose binding is null, is skipped, so a late load changes
        // nothing.
        if (bitmap != null && this.screen.binding != null) {
            this.screen.binding.bgImage.setImageBitmap(bitmap);
        }
    }
}
