/*
 * Shows a work report's time in one text view and styles it by whether the report is marked
 * reported. setReport and setReported store a value, set a dirty bit and request a rebind;
 * executeBindings then applies only the parts whose bits are set. Bit 0x1 marks the report, 0x4
 * marks the reported state, and 0x8, set by invalidateAll, marks both.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.core.types.WorkReport;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.utility.TextHelper;

import binding.BindingTags;
import adapters.TextBindingAdapter;

public class WorkReportTimeBinding extends BaseReportBinding {

    public long dirtyFlags = -1L;

    public WorkReportTimeBinding(DataBindingComponent bindingComponent, View root) {
        // The only mapped view, at index 0, is the root text view, passed to the base as
        // reportText.
        super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root
                , 1, null, null)[0]);

        reportText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id: 34 sets the report, 59 sets the reported state, and any other
        // id returns false.
        switch(variableId) {
        case 34 :
            setReport((WorkReport) variable);
            break;
        // The value is unboxed and dropped; no field or flag changes. A null value throws a
        // NullPointerException.
        case 54:
            ((Integer) variable).intValue();
            break;
        case 59:
            // Unboxing to the boolean parameter means a null value throws a NullPointerException.
            setReported((Boolean) variable);
            break;
        default:
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside both masks, 0x9 and 0xc, so the first pass sets both the text and
            // the style.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a setter that runs during this pass
        // sets its bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String timeText = null;
        WorkReport workReport = this.workReport;
        int mReportedJavaLangBooleanFalse = 0;
        boolean reported = this.reported;
        android.graphics.drawable.Drawable reportedBgDrawable = null;
        // 0x9 selects a changed report or a full invalidate. For example, flags 0x4 after only
        // setReported gives 0x4 & 0x9 = 0, so the text is not reformatted.
        if ((dirtyFlags & 0x9L) != 0) {
            timeText = TextHelper.formatWorkReportIndexTime(workReport);
        }
        // 0xc selects a changed reported state or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if(reported) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // Reported uses branding_circle_bg and unreported uses oval10white, resolved through
            // the text view's resources.
            reportedBgDrawable = ViewDataBinding.getDrawableFromResource(this.reportText, reported ? R.drawable.branding_circle_bg : R.drawable.oval10white);

            // Text is white when reported and black_alpha_60 otherwise.
            mReportedJavaLangBooleanFalse = (reported) ? getColorFromResource(reportText, android.R.color.white) : getColorFromResource(reportText, R.color.black_alpha_60);
        }
        // Views are written only after every value is computed, each under the same mask that
        // produced it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.reportText.setBackground(reportedBgDrawable);
            this.reportText.setTextColor(mReportedJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setText(this.reportText, timeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the report, then sets bit 0x1 under the lock so only the time text is reformatted.
     */
    public void setReport(WorkReport workReport) {
        this.workReport = workReport;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property listeners registered on this binding that property 34 changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setReported(boolean reported) {
        this.reported = reported;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets no dirty bit, and executeBindings does not read isReported, so the text and style
     * depend only on the report and the reported state.
     */
    @Override
    public void setIsReported(boolean isReported) {
        this.isReported = isReported;
        requestRebind();
    }
}
