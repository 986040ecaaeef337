/*
 * Abstract data-binding base for a panel with a title, a cover image, a list, a BeautyView and a
 * footer text, all fixed at construction as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.BeautyView;

public abstract class BeautyPanelBinding2 extends ViewDataBinding {
    public final BeautyView beautyView;
    public final TextView footerText;
    public final ImageView coverImage;
    public final RecyclerView listView;
    public final TextView titleText;
    /**
     * Not set by this constructor and given no setter here, so it stays null until assigned.
     */
    public app.live.call.callback.CallState viewModel;

    public BeautyPanelBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView coverImage, RecyclerView listView, BeautyView beautyView, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.listView = listView;
        this.beautyView = beautyView;
        this.footerText = footerText;
    }
}
