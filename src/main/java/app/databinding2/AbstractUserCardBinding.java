/*
 * Abstract data-binding base for a layout of eight views: an icon, a rounded avatar, an online
 * image and an online LinearLayout, a country LinearLayout, and text views for name, jid and
 * coins. It declares no bindable variables. Subclasses get these views as final fields, set once
 * in the constructor after ViewDataBinding has taken the binding component, root and
 * observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AbstractUserCardBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final RoundedImageView ivAvatar;
    public final ImageView ivOnline;
    public final LinearLayout llOnline;
    public final LinearLayout llCountry;
    public final TextView tvName;
    public final TextView tvJid;
    public final TextView tvCoins;

    public AbstractUserCardBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivIcon
            , RoundedImageView ivAvatar
            , ImageView ivOnline
            , LinearLayout llOnline
            , LinearLayout llCountry
            , TextView tvName
            , TextView tvJid
            , TextView tvCoins
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivAvatar = ivAvatar;
        this.ivOnline = ivOnline;
        this.llOnline = llOnline;
        this.llCountry = llCountry;
        this.tvName = tvName;
        this.tvJid = tvJid;
        this.tvCoins = tvCoins;
    }
}
