package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The template layout of the binding class
 */
public abstract class ConfirmBaseBinding extends ViewDataBinding {

    /**
     * The content text displays the content information
     */
    public final TextView contentText;
    /**
     * cancel view
     */
    public final TextView cancelText;
    /**
     * The buttons layout
     */
    public final LinearLayout buttonsLayout;
    /**
     * The setting view
     */
    public final TextView settingText;

    /**
     * 构造方法
     *
     * @param binding            the binding component
     * @param root               the view for binding
     * @param localFieldCount    the local field count
     * @param contentText        The content text displays the content information
     * @param cancelText         The cancel view
     * @param buttonsLayout      Button group layout
     * @param settingText        The settings view
     */
    public ConfirmBaseBinding(Object binding, View root, int localFieldCount, TextView contentText,
        TextView cancelText, LinearLayout buttonsLayout, TextView settingText) {
        // All fields are final and set only here. Callers pass content, cancel, buttons layout and
        // settings in that order. In ConfirmBinding these are slots 1, 3, 2 and 4.
        super(binding, root, localFieldCount);
        this.contentText = contentText;
        this.cancelText = cancelText;
        this.buttonsLayout = buttonsLayout;
        this.settingText = settingText;
    }
}
