// Stand-in for Vungle's FileUtility.ObjectInputStreamProvider, under the minified name the code uses
// (com.vungle.ads.internal.util.n_2).
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public interface n_2 {
    ObjectInputStream provideObjectInputStream(InputStream stream) throws IOException;
}
