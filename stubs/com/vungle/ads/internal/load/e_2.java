// Stand-in for a Vungle loader callback (minified com.vungle.ads.internal.load.e_2, as the code names it):
// b(loader, request) records a finished asset download on the loader. Nothing is downloaded here.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.n_2;

public final class e_2 {
    private e_2() {}

    public static void b(i_2 loader, n_2 request) {
        loader.downloads.add(request);
    }
}
