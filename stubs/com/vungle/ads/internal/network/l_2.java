// Stand-in for Vungle's network client (minified com.vungle.ads.internal.network.l_2, as the code names it):
// b(client, url) would ping a tracking URL; there is no network here, so it only keeps the URL.
package com.vungle.ads.internal.network;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final List<String> pinged = new ArrayList<>();

    public static void b(l_2 client, String url) {
        client.pinged.add(url);
    }
}
