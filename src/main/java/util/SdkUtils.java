package util;

import java.lang.reflect.Method;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/** Small checks and JSON helpers of the analytics SDK. */
public final class SdkUtils {
  private SdkUtils() {}

  public static boolean isNotEmpty(String value) {
    return value != null && !value.isEmpty();
  }

  public static boolean isNotNull(Object value) {
    return value != null;
  }

  public static boolean hasContent(JSONObject json) {
    // An empty object counts as no content, just like null.
    return json != null && json.length() > 0;
  }

  /** Copies every key of src into dst, replacing what dst had under it. */
  public static void putAll(JSONObject dst, JSONObject src) throws JSONException {
    // Shallow: a key in both takes src's whole value; nested objects are not merged.
    Iterator<String> keys = src.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      dst.put(key, src.get(key));
    }
  }

  public static void mergeJson(JSONObject dst, JSONObject src) throws JSONException {
    putAll(dst, src);
  }

  /** Calls the named method on target by reflection (types null: no parameters). */
  public static Object invoke(Object target, Class cls, String method, Class[] types, Object[] args)
      throws Exception {
    // getMethod sees public methods only, inherited ones included.
    Method m = cls.getMethod(method, types == null ? new Class[0] : types);
    return m.invoke(target, args);
  }

  /** Where tracked events are uploaded. */
  public static String getReportUrl() {
    // The base URL must end in "/" for this path to follow it.
    return endpoint.UrlConfig.getBaseUrl() + "datareceiver/receive/v1/api";
  }
}
