/*
 * Binds a card layout whose only dynamic value is the action button's click listener. setListener
 * stores the listener, sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings clears the flags and reassigns the listener when either bit is set.
 */
package app.databinding2;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public class ButtonCardBinding extends ButtonCardBaseBinding {
   
   public final CardView cardview;
    /**
     * Maps the ids of the tip icon, tip text and description to slots 2 to 4 of the five-entry
     * array from mapBindings; slots 0 and 1 hold the card root and the action button.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tips, 2);
        sViewsWithIds.put(R.id.tips, 3);
        sViewsWithIds.put(R.id.desc, 4);
    }
    
    public ButtonCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0,
                (Button) objs[1],
                (TextView) objs[4],
                (ImageView) objs[2],
                (TextView) objs[3]);
        // -1 marks every bit dirty until invalidateAll narrows it to 2 and schedules the first
        // pass.
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.cardview = (CardView) objs[0];
        this.cardview.setTag(null);
        
        // set the root tag
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // 50 is the id that setListener notifies; any other id returns false so the caller knows
        // it was not consumed.
        if (50 == variableId) {
            setListener((View.OnClickListener)variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized(this) {
            if (this.dirtyFlags == 0) {
                 pending = false;
            }
        }
        return pending;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no object is observed and no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
       long dirtyFlags;
       View.OnClickListener listener = null;
       synchronized(this) {
           dirtyFlags = this.dirtyFlags;
           this.dirtyFlags = 0;
       }
       listener = this.listener;
       // Mask 3 covers bit 1 from setListener and bit 2 from invalidateAll; a null listener
       // removes the button's click handling.
       if ((dirtyFlags & 3) != 0) {
       this.actionButton.setOnClickListener(listener);
       }
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged( 50);
        super.requestRebind();
    }
}
