// Stand-in for ByteDance AppLog's BaseData event (not had here), with the members the event store uses.
package applog;

import android.content.ContentValues;
import org.json.JSONObject;

public class BaseEvent {
    public JSONObject properties;
    public String userId;
    public long dbId;
    public String sessionId;
    protected String paramJson;

    public void prepare() {}

    public String getParamJson() {
        return paramJson;
    }

    public String tableName() {
        return "event";
    }

    public void fillValues(ContentValues values) {
        values.put("session_id", sessionId);
        values.put("user_id", userId);
        values.put("params", paramJson);
    }
}
