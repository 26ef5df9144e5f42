// Stand-in for the Facebook SDK's AppLinkData (not had here). No install referrer can be fetched here, so
// there is never a deferred app link: the handler is told so (null) at once.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    private final Uri targetUri;

    AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        // Calls the handler with null at once, on the calling thread; the Facebook SDK fetches in
        // the background.
        a_2.a(context, null, completionHandler);
    }
}
