/*
 * Abstract holder for the views of a sticker panel. A subclass looks the views up once and passes
 * them to the constructor, which stores each one in a final field so callers can reach them
 * directly. The class keeps no data state and does no binding itself. The component, root and
 * local field count go to the superclass unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.BeautyView;

public abstract class BeautyStickerBaseBinding extends ViewDataBinding {

  public final BeautyView stickerView;

  public final ImageView divider;

  public final ImageView sticker;

  public final LinearLayout container;

  public final LinearLayout stickerBar;

  public final RecyclerView recyclerView;

  public final android.view.View touchView;

  public BeautyStickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, BeautyView stickerView, ImageView divider, ImageView sticker, LinearLayout container, LinearLayout stickerBar, RecyclerView recyclerView, android.view.View touchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerView= stickerView;
    this.divider= divider;
    this.sticker= sticker;
    this.container= container;
    this.stickerBar= stickerBar;
    this.recyclerView= recyclerView;
    this.touchView= touchView;
  }

}
