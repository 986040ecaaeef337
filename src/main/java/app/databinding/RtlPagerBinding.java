/*
 * Abstract binding holding a title text, a content frame and an RtlViewPager passed in by a
 * subclass; it declares no variables and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class RtlPagerBinding extends ViewDataBinding {

  public RtlPagerBinding(Object _bindingComponent, View _root,
      TextView titleText, FrameLayout contentFrame,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.viewPager = viewPager;
  }

  public final TextView titleText;

  public final FrameLayout contentFrame;

    public final RtlViewPager viewPager;
}
