package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The template layout of the binding class
 */
public abstract class TipBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View textFirst;
   public View textSecond;


    /**
     * the title text view
     */
    public final TextView titleText;

    /**
     * the container linear layout
     */
    public final LinearLayout container;

    /**
     * 构造函数
     *
     * @param binding         the binding component
     * @param root            the view for binding class
     * @param localFieldCount the local field count
     * @param container           the container layout
     * @param titleText            the title text view
     */
    public TipBaseBinding(Object binding, View root, int localFieldCount, LinearLayout container, TextView titleText) {
        // The parameters come container first, then title, while the fields are declared title
        // first. FeedbackBinding2 passes slot 0 and then slot 1.
        super(binding, root, localFieldCount);
        this.textFirst = root.findViewById(R.id.text_first);
        this.textSecond = root.findViewById(R.id.text_second);
        this.container = container;
        this.titleText = titleText;
    }
}
