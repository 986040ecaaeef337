/*
 * Finds the 29 views of the reward status layout and hands them to RewardStatusBinding: slot 0 is
 * the root CardView, and slots 1 to 28 are located by the resource ids in viewIdMap. The binding
 * has no variables. setVariable accepts any id without storing it, and executeBindings only clears
 * the dirty flag, so after construction the views show only what the layout and outside code give
 * them.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class RewardStatusBindingImpl extends RewardStatusBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.layout_status, 1);
        viewIdMap.put(R.id.reward_get_coins_desc, 2);
        viewIdMap.put(R.id.layout_status_1, 3);
        viewIdMap.put(R.id.text_coin_count_1, 4);
        viewIdMap.put(R.id.status_tag1_bg_1, 5);
        viewIdMap.put(R.id.status_tag1_bg_2, 6);
        viewIdMap.put(R.id.image_status_tag_1, 7);
        viewIdMap.put(R.id.line_1, 8);
        viewIdMap.put(R.id.layout_status_2, 9);
        viewIdMap.put(R.id.text_coin_count_2, 10);
        viewIdMap.put(R.id.line_1_2, 11);
        viewIdMap.put(R.id.status_tag2_bg_1, 12);
        viewIdMap.put(R.id.status_tag2_bg_2, 13);
        viewIdMap.put(R.id.image_status_tag_2, 14);
        viewIdMap.put(R.id.line_2, 15);
        viewIdMap.put(R.id.layout_status_3, 16);
        viewIdMap.put(R.id.text_coin_count_3, 17);
        viewIdMap.put(R.id.line_2_3, 18);
        viewIdMap.put(R.id.status_tag3_bg_1, 19);
        viewIdMap.put(R.id.status_tag3_bg_2, 20);
        viewIdMap.put(R.id.image_status_tag_3, 21);
        viewIdMap.put(R.id.line_3, 22);
        viewIdMap.put(R.id.layout_status_4, 23);
        viewIdMap.put(R.id.text_coin_count_4, 24);
        viewIdMap.put(R.id.line_3_4, 25);
        viewIdMap.put(R.id.status_tag4_bg_1, 26);
        viewIdMap.put(R.id.status_tag4_bg_2, 27);
        viewIdMap.put(R.id.image_status_tag_4, 28);
    }

    public RewardStatusBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 29 is one more than the highest slot in viewIdMap, leaving slot 0 for the root.
        this(bindingComponent, view, bindViews(bindingComponent, view, 29));
    }

    private RewardStatusBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindedViews) {
        // Slots by parameter: icons get 7, 14, 21 and 28, and the status layouts get 1, 3, 9, 16
        // and 23. lineBg1 to lineBg6 get the line_ views 8, 11, 15, 18, 22 and 25. line1 to line4
        // get the status_tag1 and tag2 backgrounds 5, 6, 12 and 13, and bgView1 to bgView4 get the
        // tag3 and tag4 backgrounds 19, 20, 26 and 27. The coin counts get 4, 10, 17 and 24.
        super(bindingComponent, view, 0, (ImageView) bindedViews[7], (ImageView) bindedViews[14], (ImageView) bindedViews[21], (ImageView) bindedViews[28], (LinearLayout) bindedViews[1], (LinearLayout) bindedViews[3], (LinearLayout) bindedViews[9], (LinearLayout) bindedViews[16], (LinearLayout) bindedViews[23], (View) bindedViews[8], (View) bindedViews[11], (View) bindedViews[15], (View) bindedViews[18], (View) bindedViews[22], (View) bindedViews[25], (TextView) bindedViews[2], (CardView) bindedViews[0], (View) bindedViews[5], (View) bindedViews[6], (View) bindedViews[12], (View) bindedViews[13], (View) bindedViews[19], (View) bindedViews[20], (View) bindedViews[26], (View) bindedViews[27], (TextView) bindedViews[4], (TextView) bindedViews[10], (TextView) bindedViews[17], (TextView) bindedViews[24]);
        this.dirtyFlags = -1L;
        // Clears the root's tag once it is held as statusCard; the next line tags the root with
        // this binding instead.
        this.statusCard.setTag(null);
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View view, int count) {
        return ViewDataBinding.mapBindings(bindingComponent, view, count, null, viewIdMap);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
