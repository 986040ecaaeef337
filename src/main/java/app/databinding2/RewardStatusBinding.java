/*
 * Holds typed references to a reward progress card: the outer CardView and a status LinearLayout,
 * four step layouts, four status icons and four coin count texts. It also holds eight background
 * views named line1 to line4 and bgView1 to bgView4, six lineBg views and a description text. The
 * constructor only stores its arguments, so each field is exactly the view passed in its position.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RewardStatusBinding extends ViewDataBinding {

    public final View bgView1;

    public final View bgView2;

    public final View bgView3;

    public final View bgView4;

    public final TextView coinCountText1;

    public final TextView coinCountText2;

    public final TextView coinCountText3;

    public final TextView coinCountText4;

    public final ImageView iconStatus1;

    public final ImageView iconStatus2;

    public final ImageView iconStatus3;

    public final ImageView iconStatus4;

    public final LinearLayout layoutStatus;

    public final LinearLayout layoutStatus1;

    public final LinearLayout layoutStatus2;

    public final LinearLayout layoutStatus3;

    public final LinearLayout layoutStatus4;

    public final View line1;

    public final View line2;

    public final View line3;

    public final View line4;

    public final View lineBg1;

    public final View lineBg2;

    public final View lineBg3;

    public final View lineBg4;

    public final View lineBg5;

    public final View lineBg6;

    public final TextView rewardDescText;

    public final CardView statusCard;

    /**
     * Parameter order differs from field order. Icons come first, then the five layouts, lineBg1
     * to lineBg6, rewardDescText, statusCard, line1 to line4, bgView1 to bgView4 and finally the
     * four coin counts. Most parameters are View or TextView, so a misordered call still compiles
     * and silently binds the wrong view.
     */
    public RewardStatusBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconStatus1, ImageView iconStatus2, ImageView iconStatus3, ImageView iconStatus4, LinearLayout layoutStatus, LinearLayout layoutStatus1, LinearLayout layoutStatus2, LinearLayout layoutStatus3, LinearLayout layoutStatus4, View lineBg1, View lineBg2, View lineBg3, View lineBg4, View lineBg5, View lineBg6, TextView rewardDescText, CardView statusCard, View line1, View line2, View line3, View line4, View bgView1, View bgView2, View bgView3, View bgView4, TextView coinCountText1, TextView coinCountText2, TextView coinCountText3, TextView coinCountText4) {
        super(bindingComponent, root, localFieldCount);
        this.iconStatus1 = iconStatus1;
        this.iconStatus2 = iconStatus2;
        this.iconStatus3 = iconStatus3;
        this.iconStatus4 = iconStatus4;
        this.layoutStatus = layoutStatus;
        this.layoutStatus1 = layoutStatus1;
        this.layoutStatus2 = layoutStatus2;
        this.layoutStatus3 = layoutStatus3;
        this.layoutStatus4 = layoutStatus4;
        this.lineBg1 = lineBg1;
        this.lineBg2 = lineBg2;
        this.lineBg3 = lineBg3;
        this.lineBg4 = lineBg4;
        this.lineBg5 = lineBg5;
        this.lineBg6 = lineBg6;
        this.rewardDescText = rewardDescText;
        this.statusCard = statusCard;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.bgView1 = bgView1;
        this.bgView2 = bgView2;
        this.bgView3 = bgView3;
        this.bgView4 = bgView4;
        this.coinCountText1 = coinCountText1;
        this.coinCountText2 = coinCountText2;
        this.coinCountText3 = coinCountText3;
        this.coinCountText4 = coinCountText4;
    }
}
