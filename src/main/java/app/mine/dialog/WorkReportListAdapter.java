/*
 * Selectable adapter for the report index list; it passes data, selection count and mode to
 * SelectableAdapter and keeps the activity it was made for.
 */
package app.mine.dialog;

import app.select.SelectableAdapter;
import app.main.core.ui.widget.recycler.selection.SelectionMode;

import com.live.videochat.module.mine.WorkReportActivity;

import java.util.List;

public class WorkReportListAdapter extends SelectableAdapter {
  public final WorkReportActivity activity;

  public WorkReportListAdapter(WorkReportActivity activity, List<?> data, int selectCount,
      SelectionMode mode) {
    super(data, selectCount, mode);
    this.activity = activity;
  }
}
