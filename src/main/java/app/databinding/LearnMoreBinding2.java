package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class LearnMoreBinding2 extends SingleViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // 3 slots. Slot 1, the LinearLayout, holds one include whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Parallel arrays, one entry per include: tag name, target slot and layout resource.
        sIncludes.setIncludes(1, new String[] {"learn_more_content"}, new int[] {2}, new int[] {R.layout.learn_more_content});
    }

    public long dirtyFlags = -1L;

    public LearnMoreBinding2(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null);
        super(bindingComponent, root, (ImageOverlay) bindings[2]);
        // Slot 2 may be null, so the link below is set only when the include exists.
        ViewDataBinding binding = overlay;
        if (binding != null) {
            // mark this binding as the one containing the included layout
            binding.ᴵ = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        ˏ();
    }

    @Override
    public final void ʽ() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        overlay.ʿ();
    }

    /**
     * Dirty if either this binding or the include reports pending changes. The include is checked
     * outside this lock.
     */
    @Override
    public final boolean ˎ() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (overlay.ˎ()) {
            return true;
        }
        return false;
    }

    @Override
    public final void ˏ() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Bit 1 marks a full rebind. The include's ˏ() is called before this binding's ﾞﾞ().
        overlay.ˏ();
        ﾞﾞ();
    }

    @Override
    public final boolean ᵔ(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Only local field 0, the include, is handled here.
        if (localFieldId != 0) {
            return false;
        }
        ImageOverlay content = (ImageOverlay) object;
        // Only field id 0 sets bit 0. Other field ids return false and leave the flags as they
        // are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
