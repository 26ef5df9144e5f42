// Stand-in for a Vungle asset download request (minified com.vungle.ads.internal.downloader.n_2, as the code
// names it).
package com.vungle.ads.internal.downloader;

public class n_2 {
    public final String url;

    public n_2(String url) {
        this.url = url;
    }
}
