package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Base of the ReportDialogBinding2 binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class ReportDialogBaseBinding extends ViewDataBinding {
    public ImageView closeButton;
    public TextView submitButton;
    public TextView blockButton;
    public RadioButton radio0;
    public RadioButton radio1;
    public RadioButton radio2;
    public RadioButton radio3;
    public LinearLayout reasonLayout0;
    public LinearLayout reasonLayout1;
    public LinearLayout reasonLayout2;
    public LinearLayout reasonLayout3;
    public EditText reasonInput;
    public TextView counterText;

    public EditText et;
    public ImageView ivClose;
    public LinearLayout ll1;
    public LinearLayout ll2;
    public LinearLayout ll3;
    public LinearLayout ll4;
    public RadioButton rb1;
    public RadioButton rb2;
    public RadioButton rb3;
    public RadioButton rb4;
    public TextView textSize;
    public TextView viewReport;
    public TextView viewReportAndBlock;

    protected ReportDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, EditText et, ImageView ivClose, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, TextView textSize, TextView viewReport, TextView viewReportAndBlock) {
        super(bindingComponent, root, localFieldCount);
        this.et = et;
        this.ivClose = ivClose;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.textSize = textSize;
        this.viewReport = viewReport;
        this.viewReportAndBlock = viewReportAndBlock;
        // The names the dialog uses for the same views.
        this.closeButton = ivClose;
        this.submitButton = viewReport;
        this.blockButton = viewReportAndBlock;
        this.counterText = textSize;
        this.reasonInput = et;
        this.radio0 = rb1;
        this.radio1 = rb2;
        this.radio2 = rb3;
        this.radio3 = rb4;
        this.reasonLayout0 = ll1;
        this.reasonLayout1 = ll2;
        this.reasonLayout2 = ll3;
        this.reasonLayout3 = ll4;
    }
}
