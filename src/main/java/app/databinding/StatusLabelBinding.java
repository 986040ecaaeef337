/*
 * Binds a QuickReply's text to a label and a click listener to the row's root layout. setVariable
 * stores either value and sets a dirty bit: 1 for the reply, 2 for the listener. invalidateAll
 * sets bit 4. executeBindings takes and clears the bits under the lock, then updates only the
 * views whose mask matches. Variable ids other than 33 and 49 are refused.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.peldario.QuickReply;

import com.live.videochat.india.R;
import android.view.ViewGroup;

public final class StatusLabelBinding extends StatusLabelBase {

    /**
     * Maps R.id.status to slot 2 of the three-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.status, 2);
    }

    public StatusLabelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private StatusLabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        labelView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        ViewGroup layout;
        String text;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        QuickReply reply = quickReply;
        View.OnClickListener listener = clickListener;
        String replyText = null;
        // Mask 6 covers the listener bit and the full-refresh bit.
        if ((flags & 6) != 0) {
            layout = rootLayout;
            text = null;
        } else {
            text = null;
            layout = null;
        }
        // Mask 5 covers the reply bit and the full refresh; a null reply writes null text into the
        // label. Example: after a completed pass, setVariable(49, l) leaves the flags at 2, so 2 &
        // 6 rebinds the listener while 2 & 5 is zero and the label is left alone.
        if ((flags & 5) != 0) {
            if (reply != null) {
                replyText = reply.text;
                text = replyText;
            } else {
                text = replyText;
            }
        }
        // Only reached when layout was assigned under the same mask.
        if ((6 & flags) != 0) {
            layout.setOnClickListener(listener);
        }
        if ((flags & 5) != 0) {
            TextBindingAdapter.setText(labelView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 alone, replacing the initial -1; both masks in executeBindings include
            // bit 4.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (33 == variableId) {
            quickReply = (QuickReply) value;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(33);
            requestRebind();
        } else {
            // Any id other than 33 or 49 returns false without touching the flags.
            if (49 != variableId) {
                return false;
            }
            clickListener = (View.OnClickListener) value;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(49);
            requestRebind();
        }
        return true;
    }
}
