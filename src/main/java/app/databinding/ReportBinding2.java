/*
 * Abstract binding holding one status text view, plus boolean and WorkReport fields for subclasses
 * to fill. setOnline is where a subclass receives the online flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.core.types.WorkReport;

public abstract class ReportBinding2 extends ViewDataBinding {
    public boolean mOnline;



    public final TextView statusView;

    public boolean online;

    public WorkReport report;

    public ReportBinding2(Object bindingComponent, View root, TextView statusView) {
        super(bindingComponent, root, 0);
        this.statusView = statusView;
    }

    public abstract void setOnline(boolean online);
}
