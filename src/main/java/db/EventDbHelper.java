package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's SQLite database: tracked events (se_track_event) and the SDK's own record logs
 * (se_record_log), both with the columns EventDbManager reads and writes.
 */
public final class EventDbHelper extends SQLiteOpenHelper {
    public static final String NAME = "torlelia_event.db";

    public EventDbHelper(Context context) {
        // Version 1 with an empty onUpgrade: a schema change needs a higher number here and the
        // upgrade steps below.
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables share one column set, so one row type (EventInfo) fits either.
        for (String table : new String[] {"se_track_event", "se_record_log"}) {
            // "if not exists" keeps a repeated create from failing on a table already there.
            db.execSQL("create table if not exists " + table + " (eventData text, eventId text, ts integer,"
                    + " state integer, tms integer, trackEventName text, importanceLevel integer)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
