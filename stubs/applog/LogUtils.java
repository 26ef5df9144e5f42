// Stand-in for AppLog's helpers used by the event store: mergeJson(from, to), endTransaction(db) and
// eventName(name).
package applog;

import android.database.sqlite.SQLiteDatabase;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUtils {
    private LogUtils() {}

    public static void mergeJson(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public static void endTransaction(SQLiteDatabase db) {
        if (db != null && db.inTransaction()) {
            db.endTransaction();
        }
    }

    public static String eventName(String name) {
        return name;
    }
}
