// Stand-in for AppLog's event data as the before-save hook reads it: properties.
package app.tracking;

import org.json.JSONObject;

public class TrackEvent {
    public JSONObject properties;
}
