// Stand-in for a Vungle failure callback (minified com.vungle.ads.l1_2, as the code names it): b(listener, error)
// hands the error to the listener holder.
package com.vungle.ads;

public final class l1_2 {
    private l1_2() {}

    public static void b(r1_2 listener, k3_2 error) {
        listener.lastError = error;
    }
}
