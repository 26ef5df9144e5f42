// Stand-in for Vungle's ad internal (AdInternal), under the minified name the code uses
// (com.vungle.ads.internal.i1_2): a(ad, error) keeps the failure.
package com.vungle.ads.internal;

import com.vungle.ads.k3_2;

public class i1_2 {
    public k3_2 lastError;

    public static void a(i1_2 ad, k3_2 error) {
        ad.lastError = error;
    }
}
