/*
 * Plain data for one UPI app row: key and selected are set at construction, while label and icon
 * stay null until assigned.
 */
package app.billing.channel.ui;

import android.graphics.drawable.Drawable;

public class UpiItem {

    public String label;
    public Drawable icon;
    public boolean selected;
    public String key;

    public UpiItem(String key, boolean selected) {
        this.key = key;
        this.selected = selected;
    }
}
