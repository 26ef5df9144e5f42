// Stand-in for a Vungle ad listener holder (minified com.vungle.ads.r1_2, as the code names it); see l1_2.
package com.vungle.ads;

public class r1_2 {
    public k3_2 lastError;
}
