/*
 * Base for the add-button binding: keeps the label and container views that its subclass passes
 * in, and looks up four more views by id from the root. Each looked-up field is null when the root
 * has no view with that id.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAddButtonBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View btnUpload;
   public View layoutEmpty;

   // views other parts' screens reach by id
   public View emptyUpload;
   public View emptyView;


    public final TextView label;
    public final LinearLayout container;

    public BaseAddButtonBinding(Object bindingComponent, View root, int localFieldCount, TextView label, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
      this.btnUpload = root.findViewById(R.id.btn_upload);
      this.layoutEmpty = root.findViewById(R.id.layout_empty);
        this.emptyUpload = root.findViewById(R.id.empty_upload);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.label = label;
        this.container = container;
    }
}
