/*
 * Mutable model of one payment choice; the constructor sets only id and selected, leaving icon and
 * label null until assigned.
 */
package com.live.videochat.module.billing.ui.intent;

import android.graphics.drawable.Drawable;

public final class PaymentOption {
    public String id;
    public boolean selected;
    public Drawable icon;
    public String label;

    public PaymentOption(String id, boolean selected) {
        this.id = id;
        this.selected = selected;
    }
}
