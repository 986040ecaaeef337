package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a four-step reward status card, whose names do not follow the layout ids. As wired by
 * RewardStatusBindingImpl, lineBg1–6 hold line_1, line_1_2, line_2, line_2_3, line_3 and line_3_4.
 * line1–4 hold the two tag backgrounds of steps 1 and 2, and bgView1–4 hold those of steps 3 and
 * 4.
 */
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
     * Thirty-one positional arguments, many of them plain Views. This parameter order, not the
     * field order, decides which view each field receives.
     */
    public RewardStatusBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, View view2, View view3, View view4, View view5, View view6, View view7, TextView textView, CardView cardView, View view8, View view9, View view10, View view11, View view12, View view13, View view14, View view15, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.iconStatus1 = imageView;
        this.iconStatus2 = imageView2;
        this.iconStatus3 = imageView3;
        this.iconStatus4 = imageView4;
        this.layoutStatus = linearLayout;
        this.layoutStatus1 = linearLayout2;
        this.layoutStatus2 = linearLayout3;
        this.layoutStatus3 = linearLayout4;
        this.layoutStatus4 = linearLayout5;
        this.lineBg1 = view2;
        this.lineBg2 = view3;
        this.lineBg3 = view4;
        this.lineBg4 = view5;
        this.lineBg5 = view6;
        this.lineBg6 = view7;
        this.rewardDescText = textView;
        this.statusCard = cardView;
        this.line1 = view8;
        this.line2 = view9;
        this.line3 = view10;
        this.line4 = view11;
        this.bgView1 = view12;
        this.bgView2 = view13;
        this.bgView3 = view14;
        this.bgView4 = view15;
        this.coinCountText1 = textView2;
        this.coinCountText2 = textView3;
        this.coinCountText3 = textView4;
        this.coinCountText4 = textView5;
    }
}
