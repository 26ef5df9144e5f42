// Stand-in for a Vungle ad listener holder (minified com.vungle.ads.r0_2, as the code names it); see q0_2.
package com.vungle.ads;

public class r0_2 {
    public k3_2 lastError;
}
