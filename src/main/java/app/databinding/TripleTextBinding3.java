/*
 * Abstract binding base holding three text views from the subclass, and looking up cancel and
 * confirm views by id in the root at construction.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding3 extends ViewDataBinding {
   // views other parts' screens reach by id
   public View cancelButton;
   public View confirmButton;

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public TripleTextBinding3(Object component, View root,
            TextView firstText,
            TextView secondText,
            TextView thirdText) {
        super(component, root, 0);
        // findViewById searches the root's hierarchy and yields null when no view with that id
        // exists there.
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
