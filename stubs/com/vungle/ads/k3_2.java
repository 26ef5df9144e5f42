// Stand-in for Vungle's VungleError, under the minified name the code uses (com.vungle.ads.k3_2).
package com.vungle.ads;

public class k3_2 extends Exception {
    public k3_2(String message) {
        super(message);
    }
}
