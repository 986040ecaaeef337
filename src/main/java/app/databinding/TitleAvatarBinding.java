/*
 * Abstract base for a title and avatar binding that stores three views from a subclass, finds
 * timeText by id and leaves setTitle to the subclass.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class TitleAvatarBinding extends ViewDataBinding
{
   // views other parts' screens reach by id
   public TextView timeText;

    public String title;

    public final RoundedImageView avatar;
    public final ImageView icon;
    public final TextView label;
    /**
     * Neither title nor mTitle is assigned in this class.
     */
    public String mTitle;
    
    public TitleAvatarBinding(final Object bindingComponent, final View view, final RoundedImageView avatar, final ImageView icon, final TextView label) {
        super(bindingComponent, view, 0);
        // Looked up during construction; findViewById returns null when the layout lacks
        // time_text.
        this.timeText = (TextView) view.findViewById(R.id.time_text);
        this.avatar = avatar;
        this.icon = icon;
        this.label = label;
    }
    
    public abstract void setTitle(final String title);
}
