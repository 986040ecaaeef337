/*
 * Base binding for the settings screen. It keeps the title text and the list as fixed fields and
 * leaves setActivity to subclasses, which store the screen object in activity. logOutView is a
 * plain mutable field that this class never assigns, and the super call registers no observable
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.setting.SettingActivity;

public abstract class SettingBaseBinding extends ViewDataBinding {
    public TextView logOutView;


	public SettingActivity activity;
	public final TextView titleText;
	public final RecyclerView recyclerView;

    public SettingBaseBinding(Object bindingComponent, View root
    		, TextView titleText
    		, RecyclerView recyclerView
    ) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

	public abstract void setActivity(SettingActivity activity);
}
