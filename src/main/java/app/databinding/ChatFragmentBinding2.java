/*
 * Binds the chat fragment layout. The constructor maps the inflated tree into 9 slots with
 * viewIds, passes the typed views to BaseChatFragmentBinding, stores this binding on the root and
 * marks it dirty. The flag methods only track whether a rebind is pending, and executeBindings
 * clears them without setting any view values. setVariable accepts every variable id.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.ui.widgets.EmptyView;

public final class ChatFragmentBinding2 extends BaseChatFragmentBinding {

    /**
     * Maps each view id to its slot. For example, refresh goes to slot 3 and reaches the base as
     * the ImageView, while view_root goes to slot 4 as the SwipeRefreshLayout.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.head_view, 1);
        viewIds.put(R.id.header, 2);
        viewIds.put(R.id.refresh, 3);
        viewIds.put(R.id.view_root, 4);
        viewIds.put(R.id.game_view, 5);
        viewIds.put(R.id.empty_head_view, 6);
        viewIds.put(R.id.progress_bar, 7);
        viewIds.put(R.id.view_empty, 8);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public ChatFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private ChatFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's parameters: empty_head_view (slot 6)
        // comes first and view_root (slot 4) comes last.
        super(bindingComponent, root, (Space) bindings[6], (WebView) bindings[5], (Space) bindings[1], (MessageChatHeader) bindings[2], (ProgressBar) bindings[7], (ImageView) bindings[3], (EmptyView) bindings[8], (SwipeRefreshLayout) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Keeps hasPendingBindings true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
