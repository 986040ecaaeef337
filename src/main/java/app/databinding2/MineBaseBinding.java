/*
 * Abstract base for a page binding: it keeps final references to the page's views, among them the
 * included layoutUser binding, plus two nullable variables, presenter and userProfile. The
 * constructor only stores what a subclass passes in after mapping. How a change to either variable
 * reaches the views is left to the subclass through the two abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.model.UserProfile;

import app.ui.viewevent.ViewEventHandler;

public abstract class MineBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.live.videochat.ui.widgets.AlbumItemView albumItem;
    @NonNull
    public final ProfileBaseBinding2 layoutUser;
    @NonNull
    public final android.widget.LinearLayout llAnchor;
    @NonNull
    public final android.widget.LinearLayout llUser;
    @NonNull
    public final android.widget.LinearLayout llViewer;
    @NonNull
    public final com.live.videochat.ui.widgets.MgrMsgItemView mgrMsgItem;
    @NonNull
    public final com.live.videochat.ui.widgets.PhoneBindingItemView phoneBindingItem;
    @NonNull
    public final android.view.View phoneBindingDivider;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.live.videochat.ui.widgets.StatusItemView statusItem;
    @NonNull
    public final com.live.videochat.ui.widgets.TopFansView topFans;
    @NonNull
    public final android.widget.TextView tvCoins;
    // variables
    @Nullable
    public ViewEventHandler presenter;
    /**
     * A public field; assigning it directly sets no dirty bit and schedules no rebind, unlike
     * going through setUserProfile.
     */
    @Nullable
    public UserProfile userProfile;

    public MineBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , com.live.videochat.ui.widgets.AlbumItemView albumItem
        , ProfileBaseBinding2 layoutUser
        , android.widget.LinearLayout llAnchor
        , android.widget.LinearLayout llUser
        , android.widget.LinearLayout llViewer
        , com.live.videochat.ui.widgets.MgrMsgItemView mgrMsgItem
        , com.live.videochat.ui.widgets.PhoneBindingItemView phoneBindingItem
        , android.view.View phoneBindingDivider
        , android.widget.ScrollView scrollView
        , com.live.videochat.ui.widgets.StatusItemView statusItem
        , com.live.videochat.ui.widgets.TopFansView topFans
        , android.widget.TextView tvCoins
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.albumItem = albumItem;
        this.layoutUser = layoutUser;
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding and run within the parent's pass.
        setContainedBinding(this.layoutUser);
        this.llAnchor = llAnchor;
        this.llUser = llUser;
        this.llViewer = llViewer;
        this.mgrMsgItem = mgrMsgItem;
        this.phoneBindingItem = phoneBindingItem;
        this.phoneBindingDivider = phoneBindingDivider;
        this.scrollView = scrollView;
        this.statusItem = statusItem;
        this.topFans = topFans;
        this.tvCoins = tvCoins;
    }

    /**
     * Abstract: each subclass decides which views the presenter reaches, and the parameter may be
     * null.
     */
    public abstract void setPresenter(@Nullable ViewEventHandler presenter);
    public abstract void setUserProfile(@Nullable UserProfile userProfile);
}
