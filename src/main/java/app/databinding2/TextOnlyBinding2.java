/*
 * Abstract binding for one mapped text view plus a tip text view found by id under the root.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding2 extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView tipText;


    public final TextView textView;

    public TextOnlyBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        // Found by id rather than through mapBindings, so it is null when the root has no tip_text
        // view.
        this.tipText = (TextView) root.findViewById(R.id.tip_text);

        this.textView = textView;

    }
}
