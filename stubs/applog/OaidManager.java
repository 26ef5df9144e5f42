// Stand-in for ByteDance AppLog's Oaid manager as its init runnable uses it: the lock, the cache of the last
// OAID model ("oaid" in prefs), the context, the vendor provider, and the static id, info, observers and
// listener it publishes to.
package applog;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.appcompat.widget.i4_2;
import com.bytedance.applog.IOaidObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import org.json.JSONObject;

public class OaidManager {
    public static String oaidId;
    public static Map<String, Object> oaidInfo;
    public static final List<IOaidObserver> observers = new ArrayList<>();
    public static Listener oaidListener;

    public final Lock lock = new ReentrantLock();
    public final Cache cache;
    public final Context context;
    public Provider provider;
    public Object vendorExtra;

    public OaidManager(Context context, SharedPreferences prefs) {
        this.context = context;
        this.cache = new Cache(prefs);
    }

    public static void dispatch(IOaidObserver.Oaid oaid, Object[] snapshot) {
        if (snapshot == null) return;
        for (Object observer : snapshot) {
            ((IOaidObserver) observer).onOaidLoaded(oaid);
        }
    }

    public interface Listener {
        void onOaidLoaded(Map<String, Object> info);
    }

    public interface Provider {
        Result query(Context context);
    }

    public static class Result {
        public String id;
        public Boolean limited;
    }

    public static class Cache {
        public final Object prefs;

        public Cache(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public i4_2 load() {
            String text = ((SharedPreferences) prefs).getString("oaid", "");
            if (text == null || text.isEmpty()) return null;
            try {
                JSONObject json = new JSONObject(text);
                return new i4_2(json.optString("id", null), json.optString("req_id", null),
                        json.has("is_track_limited") ? json.optBoolean("is_track_limited") : null,
                        json.has("take_ms") ? json.optLong("take_ms") : null,
                        json.has("time") ? json.optLong("time") : null,
                        json.has("query_times") ? json.optInt("query_times") : null,
                        json.has("hw_id_version_code") ? json.optLong("hw_id_version_code") : null);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
