// Stand-in for the TorleLia SDK's SD-card id cache: get(context).read() gives the cached JSON, if any.
package cache;

import android.content.Context;

public final class SdCardCache {
    public final Context context;

    private SdCardCache(Context context) {
        this.context = context;
    }

    public static SdCardCache get(Context context) {
        return new SdCardCache(context);
    }

    public String read() {
        return null;
    }
}
