// Stand-in for Coil's closeQuietly helper.
package util;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {}

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
