// Stand-in for a Vungle failure callback (minified com.vungle.ads.q0_2, as the code names it): f(listener, error)
// hands the error to the listener holder.
package com.vungle.ads;

public final class q0_2 {
    private q0_2() {}

    public static void f(r0_2 listener, k3_2 error) {
        listener.lastError = error;
    }
}
