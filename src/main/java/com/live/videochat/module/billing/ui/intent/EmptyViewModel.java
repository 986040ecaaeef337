/*
 * A view model with no fields or methods of its own.
 */
package com.live.videochat.module.billing.ui.intent;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {
}
