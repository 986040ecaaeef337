/*
 * Abstract holder for an offer row's discount view and two texts, passed in by a subclass, plus a
 * container found by id under the root.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.vip.SaveMoneyView;

public abstract class SaveMoneyBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View container;


  public final SaveMoneyView saveMoneyView;

  public final TextView months;

  public final TextView subscribe;

  public SaveMoneyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, SaveMoneyView saveMoneyView, TextView months, TextView subscribe) {
    super(_bindingComponent, _root, _localFieldCount);
      // findViewById gives null when no such id exists under the root, which leaves container
      // null.
      this.container = _root.findViewById(R.id.container);
    this.saveMoneyView= saveMoneyView;
    this.months= months;
    this.subscribe= subscribe;
  }

}
