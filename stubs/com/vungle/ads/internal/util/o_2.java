// Stand-in for Vungle's default ObjectInputStream provider, under the minified name the code uses
// (com.vungle.ads.internal.util.o_2): a(stream) opens an ObjectInputStream on the stream.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class o_2 {
    private o_2() {}

    public static ObjectInputStream a(InputStream stream) throws IOException {
        return new ObjectInputStream(stream);
    }
}
