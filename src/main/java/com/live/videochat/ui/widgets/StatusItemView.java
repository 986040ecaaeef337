/*
 * Shows whether the session is offline as an icon, a label and a call hint, and lets a tap on the
 * icon ask for the opposite state. The constructor inflates the layout and paints the state at
 * once. Attaching registers for config changes and repaints; an "anchor_status" change repaints
 * again; detaching unregisters. A tap reads SessionManager.isOffline() and passes the other state
 * to setAnchorStatus, which shows a toast and logs an event before handing the state to
 * AnchorStatusManager. The view is not repainted by the tap itself, only by updateStatus.
 */
package com.live.videochat.ui.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.config.AppConfig;
import app.databinding2.ProgressHintBaseBinding;
import app.live.notify.AnchorStatusManager;
import app.analytics3.EventTracker;
import app.account.SessionManager;

import app.chat.model.PresenceState;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;

import java.util.Map;

public class StatusItemView extends FrameLayout implements AppConfig.ConfigChangeCallback {

    public static final String TAG = "StatusItemView";
    /**
     * Set in the three-argument constructor, which the other two constructors chain to, so it is
     * non-null once any constructor returns.
     */
    public ProgressHintBaseBinding mBinding;

    public StatusItemView(@NonNull Context context) {
        this(context, null);
    }

    public StatusItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout without
        // a separate addView.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_status_item, this, true);
        mBinding.secondImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the session is offline the tap asks for idle, otherwise for offline; the icon
                // keeps its old look until updateStatus runs.
                boolean anchorStatusOffline = SessionManager.isOffline();
                setAnchorStatus(anchorStatusOffline ? PresenceState.idle : PresenceState.offline);
            }
        });
        // Paints the current state immediately, before the view is attached and listening.
        updateStatus();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppConfig.getInstance().registerConfigChangeListener(this);
        // Repaints on attach because the state may have changed while the view was detached and
        // not registered.
        updateStatus();
    }

    /**
     * The index argument is ignored; the status icon is always returned.
     */
    public View getGuideView(int i) {
        return mBinding.secondImage;
    }

    @Override
    public void onConfigurationChange(AppConfig.ConfigKey<?> configKey) {
        // Only the anchor_status key triggers a repaint; every other key is ignored.
        if (TextUtils.equals(configKey.key, "anchor_status")) {
            updateStatus();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // This unregisters to balance the registration made in onAttachedToWindow.
        AppConfig.getInstance().unregisterConfigChangeListener(this);
        super.onDetachedFromWindow();
    }

    public void setAnchorStatus(PresenceState status) {
        // status must be non-null because equals is called on it. idle is announced and logged as
        // online and offline as offline; any other state gets no toast or event but still reaches
        // AnchorStatusManager below.
        if (status.equals(PresenceState.idle)) {
            Toast.makeText(App.instance, App.instance.getString(R.string.anchor_status_online), Toast.LENGTH_SHORT).show();
            Map<String, String> eventParams = EventTracker.createEventParams();
            eventParams.put("anchor_status", "online");
            EventTracker.sendEvent("event_star_discover_status_change", eventParams);
        } else if (status.equals(PresenceState.offline)) {
            Toast.makeText(App.instance, App.instance.getString(R.string.anchor_status_offline), Toast.LENGTH_SHORT).show();
            Map<String, String> eventParams = EventTracker.createEventParams();
            eventParams.put("anchor_status", "offline");
            EventTracker.sendEvent("event_star_discover_status_change", eventParams);
        }
        AnchorStatusManager.getInstance().updateStatus(status, 0, "");
    }

    public void updateStatus() {
        boolean anchorStatusOffline = SessionManager.isOffline();
        // Re-enables the icon on every refresh, clearing any disabled state set elsewhere.
        mBinding.secondImage.setEnabled(true);
        mBinding.secondImage.setImageResource(anchorStatusOffline ? R.drawable.status_off : R.drawable.status_on);
        mBinding.secondText.setText(anchorStatusOffline ? R.string.status_offline : R.string.status_online);
        mBinding.firstText.setText(anchorStatusOffline ? R.string.cannot_receive_call : R.string.can_receive_call);
    }
}
