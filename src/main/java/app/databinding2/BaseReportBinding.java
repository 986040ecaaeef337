/*
 * Abstract binding base that holds a report text view and two pairs of report state, each pair a
 * WorkReport field and a boolean. Subclasses implement the setters for the two booleans.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.core.types.WorkReport;

public abstract class BaseReportBinding extends ViewDataBinding {
    public boolean reported;
    public WorkReport workReport;

    public final TextView reportText;
    public WorkReport reportData;
    public boolean isReported;

    public BaseReportBinding(Object component, View root, int localFieldCount,
        TextView reportText) {
        super(component, root, localFieldCount);
        this.reportText = reportText;
    }

    public abstract void setIsReported(boolean isReported);

    public abstract void setReported(boolean reported);
}
