/*
 * Abstract holder for a close ImageView and a ListView, each set once by a subclass constructor
 * that resolves them; it registers no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class LanguageListBaseBinding extends ViewDataBinding {

  // views
  public final ImageView closeImage;
  public final ListView languageList;

  public LanguageListBaseBinding(Object bindingComponent, View root,
      ImageView closeImage, ListView languageList) {
    super(bindingComponent, root, 0);
    this.closeImage = closeImage;
    this.languageList = languageList;
  }
}
