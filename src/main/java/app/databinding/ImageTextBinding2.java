/*
 * Abstract binding base that keeps an icon and a label passed in by subclasses, plus two views it
 * looks up by id itself.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2
extends ViewDataBinding {
   // views other parts' screens reach by id
   public View actionButton;
   public View iconView;

    public final ImageView icon;
    public final TextView label;

    public ImageTextBinding2(Object object, View objectView, ImageView icon, TextView label) {
        super(object, objectView, 0);
        // findViewById searches the root's subtree and yields null when no view has that id.
        this.actionButton = objectView.findViewById(R.id.action_button);
        this.iconView = objectView.findViewById(R.id.icon_view);
        this.icon = icon;
        this.label = label;
    }
}
