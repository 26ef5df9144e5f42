// Stand-in for the TorleLia SDK's preset properties: put(key, value).
package props;

import java.util.HashMap;
import java.util.Map;

public final class PresetProperties {
    private PresetProperties() {}

    public static final Map<String, String> values = new HashMap<>();

    public static synchronized void put(String key, String value) {
        values.put(key, value);
    }
}
