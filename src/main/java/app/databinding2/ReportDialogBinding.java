/*
 * Binds the report dialog layout, whose only bound values are four label texts built from string
 * resources with a trailing colon. There are no variables, so the sole dirty bit is 0x1, which
 * invalidateAll sets during construction. executeBindings fills the labels whenever that bit is
 * present. The other thirteen views are passed up to ReportDialogBindingBase so callers can reach
 * them.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;
import adapters.TextBindingAdapter;

import com.live.videochat.india.R;

public class ReportDialogBinding extends ReportDialogBindingBase {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_title, 5);
        VIEW_IDS.put(R.id.bg1, 6);
        VIEW_IDS.put(R.id.bg2, 7);
        VIEW_IDS.put(R.id.line1, 8);
        VIEW_IDS.put(R.id.line2, 9);
        VIEW_IDS.put(R.id.copy1, 10);
        VIEW_IDS.put(R.id.copy2, 11);
        VIEW_IDS.put(R.id.tv_belong, 12);
        VIEW_IDS.put(R.id.tv_report, 13);
        VIEW_IDS.put(R.id.tv_id, 14);
        VIEW_IDS.put(R.id.tv_password, 15);
        VIEW_IDS.put(R.id.tv_wrong, 16);
        VIEW_IDS.put(R.id.iv_close, 17);
    }
    public final TextView belongLabel;
    public final TextView reportLabel;
    public final TextView idLabel;
    public final TextView passwordLabel;

    public final ConstraintLayout root;
    public long mDirtyFlags = -1L;

    public ReportDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: VIEW_IDS places thirteen views at 5 to 17, and the root and the four
        // labels at 0 to 4 are found by the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_IDS));
    }

    private ReportDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 17
        // (iv_close), for example, is the fifth view argument. Reordering either side swaps views
        // silently or fails a cast.
        super(bindingComponent,
                root,
                0,
                (View) bindings[6],
                (View) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (ImageView) bindings[17],
                (TextView) bindings[5],
                (View) bindings[8],
                (View) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[13],
                (TextView) bindings[16]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag((Object)null);
        // The four labels are final fields of this class, separate from the base's belongText,
        // idText, passwordText and reportText.
        this.belongLabel = (TextView)bindings[1];
        this.belongLabel.setTag((Object)null);
        this.reportLabel = (TextView)bindings[2];
        this.reportLabel.setTag((Object)null);
        this.idLabel = (TextView)bindings[3];
        this.idLabel.setTag((Object)null);
        this.passwordLabel = (TextView)bindings[4];
        this.passwordLabel.setTag((Object)null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1, the only bit executeBindings checks, so every invalidation rewrites
            // all four labels.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {

        long mDirtyFlags = 0;
        synchronized (this) {
            // Flags are swapped out under the lock; a second executeBindings with no invalidation
            // in between finds 0 and writes nothing.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x1L) != 0L) {

            // Each label reads its string through its own view's resources, so the text follows
            // that view's configuration at bind time.
            TextBindingAdapter.setText(this.belongLabel,
                    this.belongLabel.getResources().getString(R.string.belong) + ":");

            TextBindingAdapter.setText(this.reportLabel,
                    this.reportLabel.getResources().getString(R.string.report_to) + ":");

            TextBindingAdapter.setText(this.idLabel,
                    this.idLabel.getResources().getString(R.string.my_jid) + ":");

            TextBindingAdapter.setText(this.passwordLabel,
                    this.passwordLabel.getResources().getString(R.string.user_password) + ":");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object value) {
        // Reports every id as handled and keeps no value; no step in executeBindings reads a
        // variable.
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked (the base was given a count of 0), so no field change
        // triggers a rebind.
        return false;
    }
}
