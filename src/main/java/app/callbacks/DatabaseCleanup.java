/*
 * Holds one SQL string; apply runs it on a given SQLiteDatabase and then prunes the events table,
 * and run hands it to the dialog fragment's BackPressHandler.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;

import com.live.videochat.ui.widgets.BackPressHandler;
import dialog.BaseDialogFragment;
import dialog.DeferredTask;

/**
 * Runs the given statement and prunes events that failed too often, or hands the statement on.
 */
public final class DatabaseCleanup {
  public final String sql;
  
  public DatabaseCleanup(final String sql) {
    this.sql = sql;
  }
  
  public final Object apply(final Object o) {
    final String sql = this.sql;
    final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
    sqLiteDatabase.compileStatement(sql).execute();
    // Runs after the given statement and is inclusive: a row with 15 attempts stays, and one with
    // 16 is removed.
    sqLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
    return null;
  }
  
  public final void run(final BaseDialogFragment baseDialogFragment) {
    final String sql = this.sql;
    ((BackPressHandler)baseDialogFragment.get()).handle(sql);
  }
}
