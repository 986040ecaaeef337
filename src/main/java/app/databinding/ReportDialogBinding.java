/*
 * Binds a report dialog layout of 22 mapped views: a title, message text and picture, seven row
 * layouts each with a radio button, an edit text, the text views at slots 19 to 21 and a close
 * icon. mapBindings fills 23 slots from the static map and the constructor passes them to
 * ProfileEditBinding3. It binds no variables, so rebinds only clear the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.ShareDialog;

public final class ReportDialogBinding extends ProfileEditBinding3 {
    public ShareDialog.ShareListener listener;


    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idToIndexMap.put(R.id.reportMsgTitle, 1);
        idToIndexMap.put(R.id.msgText, 2);
        idToIndexMap.put(R.id.msgPic, 3);
        idToIndexMap.put(R.id.ll_1, 4);
        // Each row takes an even slot and its radio button the next odd one, from 4/5 up to 16/17.
        idToIndexMap.put(R.id.rb_1, 5);
        idToIndexMap.put(R.id.ll_2, 6);
        idToIndexMap.put(R.id.rb_2, 7);
        idToIndexMap.put(R.id.ll_3, 8);
        idToIndexMap.put(R.id.rb_3, 9);
        idToIndexMap.put(R.id.ll_4, 10);
        idToIndexMap.put(R.id.rb_4, 11);
        idToIndexMap.put(R.id.ll_5, 12);
        idToIndexMap.put(R.id.rb_5, 13);
        idToIndexMap.put(R.id.ll_6, 14);
        idToIndexMap.put(R.id.rb_6, 15);
        idToIndexMap.put(R.id.ll_7, 16);
        idToIndexMap.put(R.id.rb_7, 17);
        // Slots 18 to 22 are the edit text, three text views and the close icon.
        idToIndexMap.put(R.id.et, 18);
        idToIndexMap.put(R.id.text_size, 19);
        idToIndexMap.put(R.id.view_report, 20);
        idToIndexMap.put(R.id.view_report_and_block, 21);
        idToIndexMap.put(R.id.iv_close, 22);
    }

    public ReportDialogBinding(DataBindingComponent bindingComponent, View view) {
        // 23 covers indexes 0 to 22.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, null, idToIndexMap));
    }

    private ReportDialogBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // 23 slots: the root FrameLayout at 0 plus the 22 mapped ids.
        // The arguments follow the superclass parameter order, not slot order. First the edit text
        // (18) and close icon (22). Then rows 4 to 16, picture 3 and message 2. Then radio buttons
        // 5 to 17. Last come title 1 and slots 19, 20 and 21.
        super(bindingComponent, view, (EditText) os[18], (ImageView) os[22], (LinearLayout) os[4], (LinearLayout) os[6], (LinearLayout) os[8], (LinearLayout) os[10], (LinearLayout) os[12], (LinearLayout) os[14], (LinearLayout) os[16], (RoundedImageView) os[3], (TextView) os[2], (RadioButton) os[5], (RadioButton) os[7], (RadioButton) os[9], (RadioButton) os[11], (RadioButton) os[13], (RadioButton) os[15], (RadioButton) os[17], (TextView) os[1], (TextView) os[19], (TextView) os[20], (TextView) os[21]);
        ((FrameLayout) os[0]).setTag(null);
        // Stores this binding on the root view under the BindingTags.dataBinding key, so code
        // holding only the view can fetch it.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit; no variable bits exist because setVariable stores nothing.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int index, Object object) {
        // Returns true for any id and discards the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag without writing to any view, so hasPendingBindings turns false and
            // nothing on screen changes.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever marks this binding dirty.
        return false;
    }
}
