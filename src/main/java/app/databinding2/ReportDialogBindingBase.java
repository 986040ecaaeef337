/*
 * Holds final references to the report dialog's views for ReportDialogBinding, which maps them
 * from the inflated layout. It binds no data and adds nothing to ViewDataBinding beyond these
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReportDialogBindingBase extends ViewDataBinding {
    public final ImageView closeImage;
    public final View bg1View;
    public final View bg2View;
    public final View line1View;
    public final View line2View;
    public final TextView copy1Text;
    public final TextView copy2Text;
    public final TextView titleText;
    public final TextView belongText;
    public final TextView idText;
    public final TextView passwordText;
    public final TextView reportText;
    public final TextView wrongText;

    /**
     * The first three arguments go to ViewDataBinding unchanged. The views follow in a fixed order
     * that differs from the field order (closeImage, for example, is fifth), so callers must match
     * this parameter list exactly.
     */
    public ReportDialogBindingBase(final Object o, final View view, final int n, final View bg1View, final View bg2View, final TextView copy1Text, final TextView copy2Text, final ImageView closeImage, final TextView titleText, final View line1View, final View line2View, final TextView belongText, final TextView idText, final TextView passwordText, final TextView reportText, final TextView wrongText) {
        super(o, view, n);
        this.bg1View = bg1View;
        this.bg2View = bg2View;
        this.copy1Text = copy1Text;
        this.copy2Text = copy2Text;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.line1View = line1View;
        this.line2View = line2View;
        this.belongText = belongText;
        this.idText = idText;
        this.passwordText = passwordText;
        this.reportText = reportText;
        this.wrongText = wrongText;
    }
}
