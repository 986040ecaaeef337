package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;

/**
 * Model of the binding class
 */
public abstract class VipBaseBinding extends ViewDataBinding {

    /**
     * the VIP image
     */
    public final ImageView vipImage;
    /**
     * The top layout, passed in by the subclass and kept for the life of the binding.
     */
    public final RelativeLayout topLayout;
    /**
     * congratulations text
     */
    public final TextView congratulationsText;
    /**
     * The top information description
     */
    public final TextView descText;
    /**
     * The action button
     */
    public final StateAnimatorButton actionButton;

    /**
     * 构造方法
     *
     * @param binding          the binding component
     * @param root             the view for binding class
     * @param localFieldCount  the local field count
     * @param vipImage         the VIP image
     * @param topLayout        the top layout
     * @param congratulationsText    congratulations text
     * @param descText         The top information description
     * @param actionButton           The action button
     */
    public VipBaseBinding(Object binding, View root, int localFieldCount, ImageView vipImage,
        RelativeLayout topLayout, TextView congratulationsText, TextView descText,
        StateAnimatorButton actionButton) {
        // Views arrive already resolved, so a subclass must cast them from its mapped bindings
        // array in this parameter order.
        super(binding, root, localFieldCount);
        // Each field is final and is assigned only here.
        this.vipImage = vipImage;
        this.topLayout = topLayout;
        this.congratulationsText = congratulationsText;
        this.descText = descText;
        this.actionButton = actionButton;
    }
}
