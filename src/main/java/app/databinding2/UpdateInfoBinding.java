/*
 * Abstract base that exposes the version text view and the current server info to callers. A
 * subclass maps the layout, passes the text view in and implements setServerInfo.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.upgrade.UpdateInfo;

public abstract class UpdateInfoBinding extends ViewDataBinding {

    public UpdateInfo.ServerInfo serverInfo;

    public final TextView versionText;

    public UpdateInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.versionText = versionText;
    }

    public abstract void setServerInfo(UpdateInfo.ServerInfo serverInfo);

}
