package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.reactivex.functions.Function;

import transport.TransportContext;

// Stand-in for a library internal that R8 merged into the app's dispatchers
// (app.callbacks.RxActionDispatcher), which no registry serves: the upload-event database
// (DataTransport's SQLite event store).
public class EventDatabase {
    /** Maps a cursor to whether it has a row. */
    public static final Function<Cursor, Boolean> CURSOR_EXISTS_MAPPER = Cursor::moveToNext;

    private final SQLiteDatabase database;

    public EventDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The row id of the context (by transport name and priority code), or null when it has none. */
    public Long findContextId(SQLiteDatabase db, TransportContext context) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{context.getTransportName(), String.valueOf(context.getPriority().ordinal())}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Applies the mapper to the cursor and closes it. */
    public static <T> T mapCursor(Cursor cursor, Function<Cursor, T> mapper) {
        try {
            return mapper.apply(cursor);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
    }
}
