package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ReportDialogBinding2 binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class ReportDialogBaseBinding extends ViewDataBinding {
    public android.widget.ImageView closeButton;
    public android.widget.TextView submitButton;
    public android.widget.TextView blockButton;
    public android.widget.RadioButton radio0;
    public android.widget.RadioButton radio1;
    public android.widget.RadioButton radio2;
    public android.widget.RadioButton radio3;
    public android.widget.LinearLayout reasonLayout0;
    public android.widget.LinearLayout reasonLayout1;
    public android.widget.LinearLayout reasonLayout2;
    public android.widget.LinearLayout reasonLayout3;
    public android.widget.EditText reasonInput;
    public android.widget.TextView counterText;

    public android.widget.EditText et;
    public android.widget.ImageView ivClose;
    public android.widget.LinearLayout ll1;
    public android.widget.LinearLayout ll2;
    public android.widget.LinearLayout ll3;
    public android.widget.LinearLayout ll4;
    public android.widget.RadioButton rb1;
    public android.widget.RadioButton rb2;
    public android.widget.RadioButton rb3;
    public android.widget.RadioButton rb4;
    public android.widget.TextView textSize;
    public android.widget.TextView viewReport;
    public android.widget.TextView viewReportAndBlock;

    protected ReportDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText et, android.widget.ImageView ivClose, android.widget.LinearLayout ll1, android.widget.LinearLayout ll2, android.widget.LinearLayout ll3, android.widget.LinearLayout ll4, android.widget.RadioButton rb1, android.widget.RadioButton rb2, android.widget.RadioButton rb3, android.widget.RadioButton rb4, android.widget.TextView textSize, android.widget.TextView viewReport, android.widget.TextView viewReportAndBlock) {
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
