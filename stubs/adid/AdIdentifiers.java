// Stand-in for the TorleLia SDK's advertising-id reader: prepare(), the OAID fetches (no OAID service here,
// so a fetch only releases its latch), the ready flag and the Amazon advertising id.
package adid;

import android.content.Context;
import java.util.concurrent.CountDownLatch;

public final class AdIdentifiers {
    private AdIdentifiers() {}

    public static boolean oaidReady;
    public static String amazonAdId;

    public static void prepare() {}

    public static boolean supportsAsyncFetch() {
        return false;
    }

    public static void fetchOaid(Context context, CountDownLatch latch) {
        latch.countDown();
    }

    public static void fetchOaidSync(Context context) {}
}
