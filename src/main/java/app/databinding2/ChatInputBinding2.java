/*
 * Binds the chat input layout's views into the fields of LoginFormBinding and keeps a dirty state,
 * but no view value is ever written here. The public constructor maps 13 view slots from the root
 * through sViewsWithIds. The private constructor then casts each slot to its widget type, tags the
 * root with this binding and calls invalidateAll. setVariable ignores its arguments and
 * onFieldChange never asks for a rebind, so executeBindings only resets mDirtyFlags.
 * hasPendingBindings stays true until that reset happens.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.SMSCountDownView;
import com.live.videochat.utility.SwitchButton;
import binding.support.BindingTagKeys;

public class ChatInputBinding2 extends LoginFormBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is a slot index in the array that mapBindings returns. Slot 0 is the root
        // layout, so these ids fill slots 1 to 12, and 13 is the total slot count passed below. A
        // new view needs a new slot here, a larger count and a cast in the private constructor.
        sViewsWithIds.put(R.id.sms_count_down_view, 1);
        sViewsWithIds.put(R.id.message_control, 2);
        sViewsWithIds.put(R.id.ic_divide, 3);
        sViewsWithIds.put(R.id.toggle_btn, 4);
        sViewsWithIds.put(R.id.edit_text, 5);
        sViewsWithIds.put(R.id.send, 6);
        sViewsWithIds.put(R.id.talk, 7);
        sViewsWithIds.put(R.id.voice, 8);
        sViewsWithIds.put(R.id.keyboard, 9);
        sViewsWithIds.put(R.id.sticker, 10);
        sViewsWithIds.put(R.id.picture, 11);
        sViewsWithIds.put(R.id.gift, 12);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ChatInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the base constructor
    private ChatInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. Each index must
        // match the put for that id above, or the wrong view is bound or the cast fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (EditText) bindings[5] /*edit_text*/
                , (ImageButton) bindings[12] /*gift*/
                , (ImageView) bindings[3] /*ic_divide*/
                , (ImageButton) bindings[9] /*keyboard*/
                , (LinearLayout) bindings[2] /*message_control*/
                , (ImageButton) bindings[11] /*picture*/
                , (ImageButton) bindings[6] /*send*/
                , (SMSCountDownView) bindings[1] /*sms_count_down_view*/
                , (ImageButton) bindings[10] /*sticker*/
                , (TextView) bindings[7] /*talk*/
                , (SwitchButton) bindings[4] /*toggle_btn*/
                , (ImageButton) bindings[8] /*voice*/
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is not handed to the base constructor, so this class keeps it in its own
        // rootLayout field and clears its tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        // Storing this binding under the dataBinding key lets code that holds only the root view
        // read the binding back from that tag.
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        // This is called last, after every final field is assigned, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as taken and the value is dropped, since no view here
        // reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned, not ORed in, because 0x1 is the only bit this class uses. Any
            // non-zero value means a pass is pending, and this also replaces the -1 start value
            // during construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no views to update. Clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
