// Stand-in for a Vungle ad (BaseAd), under the minified name the code uses (com.vungle.ads.n0_2). No ads are
// served here; a(ad, error) is the ad's failure callback, which keeps the error.
package com.vungle.ads;

public class n0_2 {
    public k3_2 lastError;

    public static void a(n0_2 ad, k3_2 error) {
        ad.lastError = error;
    }
}
