package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.widget.CompoundButton;

/**
 * Base of the RadioItemBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class RadioOptionBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public CompoundButton radioButton;

    public RadioButton radio;
    public TextView tvName;

    protected RadioOptionBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radio, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radio;
        this.radio = radio;
        this.tvName = tvName;
    }
}
