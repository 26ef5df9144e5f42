// Stand-in for the TorleLia SDK's distinct-id maker: create() makes a new random distinct id.
package util;

import java.util.UUID;

public final class DistinctIds {
    private DistinctIds() {}

    public static String current;

    public static void create() {
        current = UUID.randomUUID().toString();
    }
}
