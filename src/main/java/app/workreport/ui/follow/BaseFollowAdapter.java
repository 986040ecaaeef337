/*
 * Multi-type adapter base that builds a MainInfoConsumer selection helper from the given mode,
 * with a filter that lets every position be selected; subclasses use it through the public
 * selectionHelper field.
 */
package app.workreport.ui.follow;

import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.main.core.ui.widget.recycler.selection.MainInfoConsumer;
import app.main.core.ui.widget.recycler.selection.SelectionMode;

import java.util.List;

public abstract class BaseFollowAdapter extends MultiTypeAdapter {
  public MainInfoConsumer selectionHelper;

  public BaseFollowAdapter(List<?> data, int selectCount, SelectionMode mode) {
    super(data);
    selectionHelper = new MainInfoConsumer(mode, this, new MainInfoConsumer.SelectionFilter() {
      @Override public boolean canSelect(int pos) {
        return true;
      }
    });
  }
}
