/*
 * Holds four views handed in by the subclass as final fields, and looks up three more by id from
 * the root during construction.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShimmerButtonLayout;
import com.live.videochat.ui.widgets.match.MatchIconView;
import com.live.videochat.ui.widgets.ShimmerFrameLayout;

public abstract class MatchWaitingBindingBase extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView labelView;
   public MatchIconView matchIcon;
   public ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final MatchIconView btnCircle;
    @NonNull
    public final ImageView ivMatch;
    @NonNull
    public final ShimmerButtonLayout sbl;
    @NonNull
    public final TextView tvTextClip;

    public MatchWaitingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , MatchIconView btnCircle
        , ImageView ivMatch
        , ShimmerButtonLayout sbl
        , TextView tvTextClip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // findViewById searches the root and its descendants; a view of the wrong type fails its
        // cast with ClassCastException here, while an absent one leaves the field null.
        this.labelView = (TextView) _root.findViewById(R.id.label_view);
        this.matchIcon = (MatchIconView) _root.findViewById(R.id.match_icon);
        this.shimmerLayout = (ShimmerFrameLayout) _root.findViewById(R.id.shimmer_layout);
        this.btnCircle = btnCircle;
        this.ivMatch = ivMatch;
        this.sbl = sbl;
        this.tvTextClip = tvTextClip;
    }

}
