// Stand-in for Facebook Audience Network's DynamicLoaderFactory (not had here): its loader makes a media view
// API that shows nothing, since no ads are served here.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {}

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }

    public static final class DynamicLoader {
        private DynamicLoader() {}

        public MediaViewApi createMediaViewApi() {
            return (params, mediaView) -> { };
        }
    }
}
