// Stand-in for Vungle's ad loader (minified com.vungle.ads.internal.load.i_2, as the code names it): the
// downloads it has been told of.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.n_2;
import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final List<n_2> downloads = new ArrayList<>();
}
