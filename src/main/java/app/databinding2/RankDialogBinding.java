/*
 * Holds references to the views of a rank dialog layout: seven final views supplied by the
 * subclass, plus three that the constructor looks up by id on the root.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;

public abstract class RankDialogBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View closeButton;
   /**
    * These three fields are not final, so code holding the binding can reassign them.
    */
   public FrameLayout containerLayout;
   public TextView titleText;


    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    public RankDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivTopBg, LinearLayout llDesc, RecyclerView recycleView, RelativeLayout rlContainer, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // findViewById searches the root's tree and returns null when no view has that id, so
        // these three fields may be null. The casts throw ClassCastException if a view of another
        // type carries the id.
        this.closeButton = _root.findViewById(R.id.close_button);
        this.containerLayout = (FrameLayout) _root.findViewById(R.id.container_layout);
        this.titleText = (TextView) _root.findViewById(R.id.title_text);
        this.ivClose = ivClose;
        this.ivTopBg = ivTopBg;
        this.llDesc = llDesc;
        this.recycleView = recycleView;
        this.rlContainer = rlContainer;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
