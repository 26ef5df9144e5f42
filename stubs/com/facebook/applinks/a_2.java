// Stand-in for the Facebook SDK's deferred app-link fetch (AppLinkData's worker), under the minified name the
// code uses (com.facebook.applinks.a_2): a(context, appId, handler). Nothing is fetched here; a handler that
// is an AppLinkData.CompletionHandler gets null (no deferred link).
package com.facebook.applinks;

import android.content.Context;

public final class a_2 {
    private a_2() {}

    public static void a(Context context, String applicationId, Object handler) {
        if (handler instanceof AppLinkData.CompletionHandler) {
            ((AppLinkData.CompletionHandler) handler).onDeferredAppLinkDataFetched(null);
        }
    }
}
