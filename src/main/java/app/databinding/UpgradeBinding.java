/*
 * Base binding that exposes the version text view and a mutable serverInfo, which subclasses set
 * through setServerInfo; it registers no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.upgrade.UpdateInfo;

public abstract class UpgradeBinding extends ViewDataBinding {

	public UpdateInfo.ServerInfo serverInfo;
	public final TextView versionText;

    public UpgradeBinding(Object bindingComponent, View root, TextView versionText) {
        super(bindingComponent, root, 0);
        this.versionText = versionText;
    }

	public abstract void setServerInfo(UpdateInfo.ServerInfo serverInfo);
}
